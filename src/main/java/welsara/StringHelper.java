package welsara;

import java.nio.charset.Charset;
import java.util.UUID;

final class StringHelper {

    private static String[] strings;
    protected static int mode;
    protected static boolean disabled;
    private static String[] stringCache;

    static {
        if (access$getStrings() == null) {
            access$setStrings(new String[1]);
        }
        initStrings();
    }

    static void access$setStrings(String[] value) {
        StringHelper.stringCache = value;
    }

    static String[] access$getStrings() {
        return StringHelper.stringCache;
    }

    public static final String truncate(String text, int maxLength) {
        String[] cache = access$getStrings();
        boolean disabled = StringHelper.disabled;
        // every helper yields null while the cache is missing or the helpers are disabled
        if (cache == null || disabled) {
            return null;
        }
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }

    private static final void initStrings() {
        boolean disabled = StringHelper.disabled;
        if (disabled) {
            return;
        }
        strings = new String[]{StringDecoder.decode("", -1045390850), StringDecoder.decode("", 793724575), StringDecoder.decode("", 1628293951), StringDecoder.decode("", 414220316), StringDecoder.decode("", 41828113), StringDecoder.decode("", 1371053158), StringDecoder.decode("", -85726800), StringDecoder.decode("", -1052749643), StringDecoder.decode("", 274989380), StringDecoder.decode("", 1059756094), StringDecoder.decode("", 112831149), StringDecoder.decode("", 673838190), StringDecoder.decode("", -506842983), StringDecoder.decode("", -1193382819), StringDecoder.decode("", -572811096), StringDecoder.decode("", 998260812), StringDecoder.decode("", 1732998946), StringDecoder.decode("", 1396247420), StringDecoder.decode("", 1786755579), StringDecoder.decode("", -87821517), StringDecoder.decode("", 1611914564), StringDecoder.decode("", 1137160351), StringDecoder.decode("", 29031648)};
    }

    public static final String replacePairs(CharSequence text, CharSequence[] pairs) {
        String[] cache = access$getStrings();
        boolean disabled = StringHelper.disabled;
        if (cache == null || disabled) {
            return null;
        }
        int mode = StringHelper.mode;
        String result = text.toString();
        int n = pairs.length;
        if (n % 2 == 1) {
            throw new ArrayIndexOutOfBoundsException(Preconditions.format(strings[0], Integer.valueOf(n)));
        }
        int pairIndex = 0;
        while (pairIndex < n) {
            CharSequence find = pairs[pairIndex++];
            CharSequence replace = pairs[pairIndex++];
            result = Replacer.replace(result, find, replace);
            // modes 1 to 14 never leave the flattened control flow
            if (mode >= 1 && mode <= 14) {
                while (true) {
                }
            }
        }
        return result;
    }

    public static final String prepend(char prefix, CharSequence string) {
        String[] cache = access$getStrings();
        boolean disabled = StringHelper.disabled;
        if (cache == null || disabled) {
            return null;
        }
        return new StringBuilder().append(prefix).append((Object) string).toString();
    }

    public static final boolean containsMarker(CharSequence text) {
        String[] cache = access$getStrings();
        boolean disabled = StringHelper.disabled;
        if (cache == null || disabled) {
            return false;
        }
        return StringsKt.contains$default(text, strings[4], false, 2, null);
    }

    public static final String replaceMarker(CharSequence text) {
        String[] cache = access$getStrings();
        boolean disabled = StringHelper.disabled;
        if (cache == null || disabled) {
            return null;
        }
        int mode = StringHelper.mode;
        PatternHolder pattern = new PatternHolder(strings[5]);
        String replacement = strings[6];
        // modes 1 to 3 never leave the flattened control flow
        if (mode >= 1 && mode <= 3) {
            while (true) {
            }
        }
        return pattern.replace(text, replacement);
    }

    public static final String toNameUuid(String name) {
        String[] cache = access$getStrings();
        boolean disabled = StringHelper.disabled;
        if (cache == null || disabled) {
            return null;
        }
        int mode = StringHelper.mode;
        String formatted = Preconditions.format(strings[7], name);
        Charset charset = Encodings.CHARSET;
        // modes 1 to 3 never leave the flattened control flow
        if (mode >= 1 && mode <= 3) {
            while (true) {
            }
        }
        byte[] bytes = formatted.getBytes(charset);
        return UUID.nameUUIDFromBytes(bytes).toString();
    }

    public static final String formatLabel(Constants label, String string) {
        String[] cache = access$getStrings();
        boolean disabled = StringHelper.disabled;
        if (cache == null || disabled) {
            return null;
        }
        return Preconditions.format(label.toString(), string);
    }

    public static final CharSequence appendIf(CharSequence text, Supplier supplier, CharSequence string) {
        String[] cache = access$getStrings();
        boolean disabled = StringHelper.disabled;
        if (cache == null || disabled) {
            return null;
        }
        int mode = StringHelper.mode;
        // modes 1 to 4 never leave the flattened control flow
        if (mode >= 1 && mode <= 4) {
            while (true) {
            }
        }
        boolean hasSuffix = string != null && string.length() > 0;
        if (hasSuffix && (Boolean) supplier.invoke()) {
            String joined = new StringBuilder().append((Object) text).append(strings[2]).toString();
            return new StringBuilder().append(joined).append((Object) string).toString();
        }
        return text;
    }

    static String[] getStrings() {
        return access$getStrings();
    }

    static String[] getNames() {
        return access$getStrings();
    }
}
