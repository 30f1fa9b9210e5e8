/*
 * Turns Java values into compact JSON text, recursing through maps as objects and collections as
 * arrays. Strings are escaped and quoted, numbers and booleans use toString, and null, NaN and
 * infinities become null. Any other object is written as the quoted string of its toString.
 */
package welsara;

import java.util.Collection;
import java.util.Map;

public final class JsonWriter {

    private JsonWriter() {
    }

    /**
     * Appends the escaped form of s without surrounding quotes; a null s appends nothing.
     */
    public static void escape(String s, StringBuffer out) {
        if (s == null) {
            return;
        }
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\b' -> out.append("\\b");
                case '\f' -> out.append("\\f");
                case '\n' -> out.append("\\n");
                case '\r' -> out.append("\\r");
                case '\t' -> out.append("\\t");
                // JSON allows the slash to be escaped, and doing so keeps sequences such as "</"
                // out of the output.
                case '/' -> out.append("\\/");
                default -> {
                    if (ch < 0x20 || (ch >= 0x7f && ch <= 0x9f) || (ch >= 0x2000 && ch <= 0x20ff)) {
                        out.append(String.format("\\u%04X", (int) ch));
                    } else {
                        out.append(ch);
                    }
                }
            }
        }
    }

    public static String toJsonString(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            StringBuffer out = new StringBuffer("\"");
            escape((String) value, out);
            return out.append('"').toString();
        }
        // JSON has no form for NaN or infinity, so such values are written as null.
        if (value instanceof Double d && (d.isInfinite() || d.isNaN())) {
            return "null";
        }
        if (value instanceof Float f && (f.isInfinite() || f.isNaN())) {
            return "null";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof Map<?, ?> map) {
            StringBuffer out = new StringBuffer("{");
            boolean first = true;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                out.append('"');
                // Keys pass through String.valueOf, so a null key becomes "null"; members follow
                // the map's own iteration order.
                escape(String.valueOf(entry.getKey()), out);
                out.append('"').append(':').append(toJsonString(entry.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof Collection<?> list) {
            StringBuffer out = new StringBuffer("[");
            boolean first = true;
            for (Object item : list) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                out.append(toJsonString(item));
            }
            return out.append(']').toString();
        }
        // Fallback for any other type: the quoted, escaped result of its toString.
        StringBuffer out = new StringBuffer("\"");
        escape(value.toString(), out);
        return out.append('"').toString();
    }
}
