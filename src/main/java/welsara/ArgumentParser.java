/*
 * Reads typed values from a String argument array by index: a nullable Integer, an int or double
 * with a default, and a lowercased copy of the whole array. Each public method first checks that
 * StringHelper.getStrings() is non-null and flowFlag is false, and otherwise returns a fixed
 * fallback (null, 0.0 or a constant int) instead of reading args. A null element is detected by
 * calling getClass() on it and catching the NullPointerException. getInt builds on getInteger, and
 * the messages filled in the static initializer are used only by toLowerList.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ArgumentParser {
    /**
     * Two texts set by initMessages: index 0 is the message for a null element, index 1 is passed
     * to checkNotNull.
     */
    private static String[] messages;
    protected static int flowState;
    protected static boolean flowFlag;
    private static String[] cache;

    static {
        if (getCache() != null) {
            setCache(new String[4]);
        }
        // Runs after the cache check; messages stays null if flowFlag is already true at this
        // point.
        initMessages();
    }

    private static final void initMessages() {
        boolean flag = flowFlag;
        if (!flag) {
            messages = new String[]{StringDecoder.decode("",
                    458286191),
                    StringDecoder.decode("",
                    626687432)};
        }
    }

    /**
     * Returns null when the element at index is null or when the guard fails; otherwise returns
     * whatever StringUtils.parseInteger gives for the text.
     */
    public static final Integer getInteger(String[] args, int index) {
        String[] strings = StringHelper.getStrings();
        boolean flag = flowFlag;
        if (strings != null && !flag) {
            int state = flowState;
            String value = (String) ArrayAccess.get(args, index);
            try {
                value.getClass();
            } catch (NullPointerException e) {
                return null;
            }
            // states 1 to 3 never leave this loop
            if (state >= 1 && state <= 3) {
                int step = state == 1 || state == 3 ? 1 : 0;
                while (true) {
                    step = step != 0 ? 0 : 1;
                }
            }
            return StringUtils.parseInteger(value);
        }
        return null;
    }

    /**
     * Lowercases with Locale.ENGLISH so the result does not depend on the default locale. An empty
     * array gives Lists.empty() rather than a new list, and a null element throws
     * NullPointerException carrying messages[0].
     */
    public static final List toLowerList(String[] args) {
        String[] strings = StringHelper.getStrings();
        boolean flag = flowFlag;
        if (strings != null && !flag) {
            int state = flowState;
            if (args.length == 0) {
                // states 1 and 2 never leave this loop
                if (state >= 1 && state <= 2) {
                    int step = state == 1 ? 1 : 0;
                    while (true) {
                        step = step != 0 ? 0 : 1;
                    }
                }
                return Lists.empty();
            }
            // Sized to args.length because exactly one entry is added per element.
            List<String> list = new ArrayList<String>(args.length);
            for (String arg : args) {
                if (arg == null) {
                    throw new NullPointerException(messages[0]);
                }
                String processed = arg.toLowerCase(Locale.ENGLISH);
                Preconditions.checkNotNull(processed, messages[1]);
                list.add(processed);
                // strings was checked non-null above, so this break is not reached and every
                // element is processed.
                if (strings == null) {
                    break;
                }
            }
            return list;
        }
        return null;
    }

    /**
     * A null element or a null parse result both give defaultValue, but a failed guard gives 0.0
     * instead.
     */
    public static final double getDouble(String[] args, int index, double defaultValue) {
        String[] strings = StringHelper.getStrings();
        boolean flag = flowFlag;
        if (strings != null && !flag) {
            String value = (String) ArrayAccess.get(args, index);
            try {
                value.getClass();
            } catch (NullPointerException e) {
                return defaultValue;
            }
            Double parsed = StringUtils.parseDouble(value);
            try {
                parsed.getClass();
            } catch (NullPointerException e) {
                return defaultValue;
            }
            // Auto-unboxed; parsed is known non-null here.
            return parsed;
        }
        return 0.0;
    }

    /**
     * Delegates to getInteger, so the same element lookup and parsing apply; a null result from it
     * becomes defaultValue.
     */
    public static final int getInt(String[] args, int index, int defaultValue) {
        String[] strings = StringHelper.getStrings();
        boolean flag = flowFlag;
        if (strings != null && !flag) {
            int state = flowState;
            // states 1 to 3 never leave this loop
            if (state >= 1 && state <= 3) {
                int step = state == 3 ? 1 : 0;
                while (true) {
                    step = step != 0 ? 0 : 1;
                }
            }
            Integer parsed = getInteger(args, index);
            try {
                parsed.getClass();
            } catch (NullPointerException e) {
                return defaultValue;
            }
            return parsed;
        }
        // Returned only when the guard fails, regardless of defaultValue.
        return -1064399107;
    }

    public static void setCache(String[] cache) {
        ArgumentParser.cache = cache;
    }

    public static String[] getCache() {
        return cache;
    }
}
