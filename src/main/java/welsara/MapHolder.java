/*
 * Hands out new empty HashMap instances as a Supplier, returning null while
 * AbstractSyncTask.getDecodedStrings() is non-null or disabled is set. The shared INSTANCE is
 * created when the class loads unless disabled is already true then.
 */
package welsara;

import java.util.HashMap;

final class MapHolder extends BaseSource implements Supplier {

    protected static final MapHolder INSTANCE;
    protected static boolean disabled;

    public final HashMap createMap()
    {
        if (AbstractSyncTask.getDecodedStrings() != null | disabled) return null;
        return new HashMap();
    }

    MapHolder()
    {
        super(0);
    }

    @Override
    public Object createValue()
    {
        if (AbstractSyncTask.getDecodedStrings() != null | disabled) return null;
        return createMap();
    }

    static 
    {
        if (!disabled)
            INSTANCE = new MapHolder();
        else
            INSTANCE = null;
    }
}
