/*
 * Recursive-descent reader that turns JSON text into Java values: JsonObject for objects,
 * ArrayList for arrays, String, Boolean, Long or Double for numbers, and null. parse points the
 * shared text and pos fields at a new input, readValue dispatches on the first character that is
 * not whitespace, and every helper advances pos as it consumes input. Because this state lives in
 * fields, one instance must not parse two texts at the same time.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

public final class JsonParser {

    private String text;
    /**
     * Index of the next unread character; each reader leaves it just past what it consumed.
     */
    private int pos;

    public Object parse(String json) {
        this.text = json;
        this.pos = 0;
        Object value = readValue();
        skipSpace();
        // Rejects input such as "1 2", where text is left over after the first value.
        if (pos != text.length()) {
            throw error("Unexpected trailing text");
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private Object readValue() {
        skipSpace();
        if (pos >= text.length()) {
            throw error("Unexpected end of input");
        }
        char ch = text.charAt(pos);
        switch (ch) {
            case '{': {
                pos++;
                JsonObject object = new JsonObject();
                skipSpace();
                // peek returns NUL at the end of input, so "{" alone falls through to the key
                // check and fails there.
                if (peek() == '}') {
                    pos++;
                    return object;
                }
                while (true) {
                    skipSpace();
                    // Keys must be quoted strings; {a:1} fails at this check.
                    if (peek() != '"') {
                        throw error("Expected a key");
                    }
                    String key = readString();
                    skipSpace();
                    expect(':');
                    object.put(key, readValue());
                    skipSpace();
                    // A comma loops back for another member, so a trailing comma as in {"a":1,}
                    // fails at the key check.
                    if (peek() == ',') {
                        pos++;
                    } else {
                        expect('}');
                        return object;
                    }
                }
            }
            case '[': {
                pos++;
                List<Object> list = new ArrayList<>();
                skipSpace();
                if (peek() == ']') {
                    pos++;
                    return list;
                }
                while (true) {
                    list.add(readValue());
                    skipSpace();
                    // A trailing comma as in [1,] makes readValue meet ']', which reaches
                    // readNumber and fails as an unexpected character.
                    if (peek() == ',') {
                        pos++;
                    } else {
                        expect(']');
                        return list;
                    }
                }
            }
            case '"':
                return readString();
            default:
                // Literals are matched by prefix only; at the top level "truex" reads true, and
                // the trailing check then rejects the x.
                if (text.startsWith("true", pos)) {
                    pos += 4;
                    return Boolean.TRUE;
                }
                if (text.startsWith("false", pos)) {
                    pos += 5;
                    return Boolean.FALSE;
                }
                if (text.startsWith("null", pos)) {
                    pos += 4;
                    return null;
                }
                // Anything else is tried as a number, and an empty number run becomes the
                // unexpected-character error.
                return readNumber();
        }
    }

    private String readString() {
        expect('"');
        StringBuilder out = new StringBuilder();
        while (pos < text.length()) {
            // pos moves past each character before it is examined, so on return it sits just after
            // the closing quote.
            char ch = text.charAt(pos++);
            if (ch == '"') {
                return out.toString();
            }
            if (ch != '\\') {
                out.append(ch);
                continue;
            }
            // A backslash as the very last character breaks out to the unterminated-string error.
            if (pos >= text.length()) {
                break;
            }
            char esc = text.charAt(pos++);
            switch (esc) {
                case 'b' -> out.append('\b');
                case 'f' -> out.append('\f');
                case 'n' -> out.append('\n');
                case 'r' -> out.append('\r');
                case 't' -> out.append('\t');
                case 'u' -> {
                    if (pos + 4 > text.length()) {
                        throw error("Bad unicode escape");
                    }
                    // Four hex digits give one UTF-16 unit, so a surrogate pair arrives as two
                    // escapes; non-hex digits make parseInt throw NumberFormatException, which
                    // carries no position.
                    out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    pos += 4;
                }
                // Any other escaped character, including quote, backslash and slash, is kept as
                // written.
                default -> out.append(esc);
            }
        }
        throw error("Unterminated string");
    }

    private Object readNumber() {
        int start = pos;
        // Collects the longest run of number characters without checking their shape and lets
        // valueOf decide; "-" alone or "1-2" fail as bad numbers.
        while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
        String number = text.substring(start, pos);
        if (number.isEmpty()) {
            throw error("Unexpected character");
        }
        try {
            // A dot or an exponent gives a Double, otherwise a Long: 12 reads as Long 12 and 1e2
            // as Double 100.0. An integer outside the long range fails rather than becoming a
            // Double.
            if (number.indexOf('.') >= 0 || number.indexOf('e') >= 0 || number.indexOf('E') >= 0) {
                return Double.valueOf(number);
            }
            return Long.valueOf(number);
        } catch (NumberFormatException e) {
            throw error("Bad number " + number);
        }
    }

    private char peek() {
        // NUL stands for end of input, so any comparison with an expected character fails once the
        // text runs out.
        return pos < text.length() ? text.charAt(pos) : '\0';
    }

    private void expect(char ch) {
        if (peek() != ch) {
            throw error("Expected '" + ch + "'");
        }
        pos++;
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private IllegalArgumentException error(String message) {
        // The message carries pos at the moment of failure, which is usually the offending
        // character.
        return new IllegalArgumentException(message + " at position " + pos);
    }
}
