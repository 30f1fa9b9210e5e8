package welsara;

public interface EntryFactory {

    Object create(boolean flag, long size);
}
