/*
 * Holds one member of a Unix ar archive, recording its name and its size. Equality and hashing
 * depend only on the name.
 */
package welsara;

/**
 * Represents an entry in an ar file.
 */
final class ArEntry implements NamedObject {

    /**
     * The ar global header string, which opens every archive before its first member header.
     */
    protected static final String ARCHIVE_MAGIC = "!<arch>\n";

    /**
     * Octal Unix mode for a regular file with rw-r--r-- permissions.
     */
    private static final int FILE_MODE = 0100644;

    /**
     * The two characters that close each member header.
     */
    protected static final String HEADER_END = "`\n";

    private String name;
    private long size;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ArEntry other = (ArEntry) o;
        // Size is ignored, so two entries with the same name, or both with a null name, are equal
        // even when their sizes differ.
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The counter calls only have side effects; the result depends only on name, e.g. a null
        // name gives 31 * 1 + 0 = 31.
        CounterState.getCounters();
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        if (ArchiveState.current() == null) {
            CounterState.setCounters(new int[1]);
        }
        return result;
    }

    public long getSize() {
        return size;
    }
}
