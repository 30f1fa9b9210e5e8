package welsara;

import java.util.Iterator;

public abstract class eZ implements Iterator<Integer> {

    public abstract int b();

    @Override
    public final Integer next() {
        return b();
    }
}
