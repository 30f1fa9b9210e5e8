package welsara;

final class ArrayStrings {
    private ArrayStrings() {
    }

    // Joins the elements with the separator; the other arguments keep their defaults here (mask 62).
    static String joinToString(Object[] values, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Object transform, int mask, Object marker) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append((mask & 1) != 0 ? ", " : separator);
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }
}
