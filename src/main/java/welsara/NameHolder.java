package welsara;

/** The chat prefix placeholder where no chat service gives one (BungeeCord): empty. */
final class NameHolder extends BaseSource implements Supplier {
    static final NameHolder INSTANCE = new NameHolder();

    private NameHolder() {
        super(0);
    }

    @Override
    public Object get() {
        return "";
    }
}
