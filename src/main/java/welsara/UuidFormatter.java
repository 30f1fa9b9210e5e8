package welsara;

/** Writes a uuid given with or without dashes in its dashed form. */
final class UuidFormatter {
    static final UuidFormatter INSTANCE = new UuidFormatter();

    String format(String uuid) {
        String hex = uuid.replace("-", "");
        if (hex.length() != 32) {
            return uuid;
        }
        return hex.substring(0, 8) + '-' + hex.substring(8, 12) + '-' + hex.substring(12, 16) + '-'
                + hex.substring(16, 20) + '-' + hex.substring(20);
    }
}
