package welsara;

/** Where an import reads from: the "import" section of the settings file. */
public final class StorageSettings {
    private final Config3 section;

    StorageSettings(Config3 section) {
        this.section = section;
    }

    /** The type of the source (a plug-in or database name). */
    public String getType() {
        return section.text("type", "");
    }

    public boolean isFileBased() {
        return section.flag("file-based", true);
    }

    /** The source file, relative to the data folder. */
    public String getFile() {
        return section.text("file", "");
    }

    /** The user name to connect with. */
    public String getUser() {
        return section.text("user", "");
    }

    public String getPassword() {
        return section.text("password", "");
    }

    /** The host (and port) of a remote source. */
    public String getHost() {
        return section.text("host", "");
    }

    /** The database name of a remote source. */
    public String getDatabase() {
        return section.text("database", "");
    }

    /** Whether imported punishments keep their own state instead of the source's. */
    public boolean isSticky() {
        return section.flag("sticky", false);
    }
}
