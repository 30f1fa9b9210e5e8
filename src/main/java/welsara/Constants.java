package welsara;

/** The colours of the plug-in's own lines: the prefix of its notices, label text and value text. */
enum Constants {
    PRIMARY("\u00a77"),
    SECONDARY("\u00a7f"),
    PREFIX("\u00a7c");

    private final String code;

    Constants(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
