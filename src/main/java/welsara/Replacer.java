/*
 * Fills placeholders in message text with values about a sender, a permission holder, a punishment
 * or counter-backed data, then passes the result to Messages.translate. Entry points such as
 * processSender, processPermission and formatWith fetch a Counter from the ConfigProvider service
 * and delegate to formatSender, formatPermission or format, which fill name, display name, id and
 * address placeholders before handing off to process(CharSequence, Counter). Each substitution
 * goes through replaceIf, which asks matches before calling its Supplier, and then through
 * replaceWith. Most public methods first require a non-null Messages token and a false disabled
 * flag, returning null, false or true otherwise. Placeholder names and log messages come by index
 * from the static strings table.
 */
package welsara;

import java.util.UUID;

/**
 * Utility class for string formatting (placeholders).
 */
final class Replacer {

    /**
     * Filled once by init with 30 entries, indexed 0 to 29, and read by index everywhere, so
     * reordering the array changes which placeholder each method handles.
     */
    private static String[] strings;
    // Any non-zero mode listed in a method's switch keeps that method from returning.
    protected static int mode;
    /**
     * When true, most methods return null immediately, or false from matches and true from
     * contains, without touching the text.
     */
    protected static boolean disabled;

    static {
        // disabled has no initializer and is still false here, so the table is filled when the
        // class loads.
        init();
    }

    private static void init() {
        boolean disabled = Replacer.disabled;
        if (!disabled) {
            // Index roles as used below: 0 is the prefix for replaceWith keys, 1 to 4 are sender
            // placeholders, 5 to 18 are format placeholders, 19 and 29 are log messages, 20 to 26
            // are counter placeholders, 27 is the prefix for strip and 28 is the prefix for
            // contains.
            strings = new String[]{StringDecoder.decode("", -469085579),
                    StringDecoder.decode("", -646489948),
                    StringDecoder.decode("", 2060735111),
                    StringDecoder.decode("", -1147574435),
                    StringDecoder.decode("", -1081344857),
                    StringDecoder.decode("", 1232224811),
                    StringDecoder.decode("", 1704232257),
                    StringDecoder.decode("", -2020977855),
                    StringDecoder.decode("", -1948189770),
                    StringDecoder.decode("", -1268950297),
                    StringDecoder.decode("", 1506437702),
                    StringDecoder.decode("", 177473502),
                    StringDecoder.decode("", 1732835757),
                    StringDecoder.decode("", -185108958),
                    StringDecoder.decode("", -1695578672),
                    StringDecoder.decode("", 806187310),
                    StringDecoder.decode("", -1606830376),
                    StringDecoder.decode("", 1216172994),
                    StringDecoder.decode("", -150476760),
                    StringDecoder.decode("", 1355428772),
                    StringDecoder.decode("", 1617472694),
                    StringDecoder.decode("", -383583768),
                    StringDecoder.decode("", 194859224),
                    StringDecoder.decode("", 1021778031),
                    StringDecoder.decode("", -1022005076),
                    StringDecoder.decode("", 711370755),
                    StringDecoder.decode("", -1897124621),
                    StringDecoder.decode("", 1749548621),
                    StringDecoder.decode("", -658263535),
                    StringDecoder.decode("", 1933802720)};
        }
    }

    /**
     * Looks up the current Counter from ConfigProvider and delegates, so a missing counter is
     * handled by the two-argument overload, which logs it and returns the text unfilled.
     */
    public static final CharSequence process(CharSequence message) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token != null) && (!disabled)) {
            int guardMode = mode;
            ConfigProvider database = Config4.INSTANCE.getPlugin().getService(ConfigProvider.class);
            switch (guardMode) {
                case 1: case 2: case 3: case 4:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            Counter counter = (Counter) database.counter().get();
            return process(message, counter);
        }
        return null;
    }

    /**
     * Applies the seven counter placeholders, strings[20] to strings[26], in a fixed order. Each
     * replaceIf sees the output of the previous one, so text inserted by an earlier supplier that
     * contains a later placeholder also gets filled.
     */
    public static final String process(CharSequence message, Counter counter) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token != null) && (!disabled)) {
            int guardMode = mode;
            String text = message.toString();
            switch (guardMode) {
                case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                case 8: case 9: case 10: case 11: case 12: case 13: case 14:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            // Without a counter, none of the suppliers can be built, so the message strings[19] is
            // logged and the text comes back unchanged.
            if (counter == null) {
                Config2 config = Config4.INSTANCE.getPlugin().getService(Config2.class);
                Config2.log(config, strings[19], 0, 2, null);
                return text;
            }
            try {
                String replaced = text;
                replaced = replaceIf(replaced, strings[20], new ReplaceOwner(counter));
                replaced = replaceIf(replaced, strings[21], new ReplaceServer(counter));
                replaced = replaceIf(replaced, strings[22], new ReplaceTarget(counter));
                replaced = replaceIf(replaced, strings[23], new ReplaceScope(counter));
                replaced = replaceIf(replaced, strings[24], new ReplaceReason(counter));
                replaced = replaceIf(replaced, strings[25], new ReplaceDuration(counter));
                replaced = replaceIf(replaced, strings[26], new OwnerSupplier(counter));
                // text is only reassigned after all seven steps succeed, so if any supplier
                // throws, the catch logs it and the original text is returned with no partial
                // replacements.
                text = replaced;
            } catch (Exception e) {
                counter.logger().report(e, 0);
            }
            return text;
        }
        return null;
    }

    /**
     * Fills sender-style placeholders from the given fields, then counter placeholders, then
     * translates. A blank message is returned as is, with no translation.
     */
    public static final String format(String name, String displayName,
                                      String uniqueId, String address,
                                      CharSequence message, Counter counter) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token != null) && (!disabled)) {
            int guardMode = mode;
            Config2 config = Config4.INSTANCE.getPlugin().getService(Config2.class);
            String text = message.toString();
            if (StringUtils.isBlank(text)) {
                return text;
            }
            // The address-based value is wrapped in LazyValue and only built if strings[5] is
            // actually present.
            text = replaceIf(text, strings[5], new LazyValue(config, address));
            text = replaceWith(replaceWith(text, strings[6], name),
                    strings[7], name);
            text = replaceWith(text, strings[8], uniqueId);
            // The second group of placeholders, and the mode check below, apply only when the
            // marked strings[9] appears, so messages without it skip that work entirely.
            if (contains(text, strings[9])) {
                switch (guardMode) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                    case 8: case 9: case 10: case 11: case 12: case 13:
                    case 14: case 15: case 16: case 17: case 18: case 19: case 20:
                    case 21: case 22: case 23: case 24: case 25: case 26:
                        while (!disabled) {
                        }
                        return null;

                    default:
                        break;
                }
                String shownName;
                // shownName is the display name only when the settings flag is enabled; otherwise
                // the plain name is used for strings[14] and strings[18].
                if (config.getSettings().isEnabled()) {
                    shownName = displayName;
                } else {
                    shownName = name;
                }
                // UUID lookups run only on platform type 0 with an id that isUuid accepts. If
                // fromString still rejects it, the error is logged and strings[10] and strings[11]
                // stay unfilled. Other cases fill strings[12] and strings[13] from the fixed
                // holders instead.
                if (Config4.INSTANCE.getPlugin().getType() == 0 && uniqueId != null && IdentifierUtils.isUuid(uniqueId)) {
                    try {
                        UUID uuid = UUID.fromString(uniqueId);
                        text = replaceIf(text, strings[10], new UuidLookupByKey(uuid));
                        text = replaceIf(text, strings[11], new UuidLookupById(uuid));
                    } catch (IllegalArgumentException e) {
                        Config2.logError(config, e, 0, 2, null);
                    }
                } else {
                    text = replaceIf(text, strings[12], NameHolder.INSTANCE);
                    text = replaceIf(text, strings[13], SingletonString.INSTANCE);
                }
                // The nesting runs innermost first: strings[14] gets shownName, 15 gets name, 16
                // gets uniqueId, 17 gets address and 18 gets shownName.
                text = replaceWith(replaceWith(replaceWith(replaceWith(replaceWith(text,
                        strings[14], shownName), strings[15], name),
                        strings[16], uniqueId), strings[17], address),
                        strings[18], shownName);
            }
            // Counter placeholders are filled after the sender ones, so values inserted above can
            // themselves contain counter placeholders that are then filled.
            String processed = process(text, counter);
            return Messages.translate(processed);
        }
        return null;
    }

    /**
     * Same as format but with the message first and the Counter looked up from ConfigProvider.
     */
    public static final CharSequence formatWith(CharSequence message,
                                                String name, String displayName,
                                                String uniqueId,
                                                String address) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token != null) && (!disabled)) {
            int guardMode = mode;
            ConfigProvider database = Config4.INSTANCE.getPlugin().getService(ConfigProvider.class);
            switch (guardMode) {
                case 1: case 2: case 3: case 4:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            Counter counter = (Counter) database.counter().get();
            return format(name, displayName, uniqueId, address, message, counter);
        }
        return null;
    }

    /**
     * The supplier is called only when matches finds the placeholder, so lookups such as the UUID
     * or address suppliers are skipped for messages that do not use them. Without a match, the
     * input is returned as a String.
     */
    public static final String replaceIf(CharSequence charSequence, CharSequence name, Supplier supplier) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token != null) && (!disabled)) {
            int guardMode = mode;
            switch (guardMode) {
                case 1: case 2:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            if (matches(charSequence, name)) {
                return replaceWith(charSequence, name, supplier.get());
            }
            return charSequence.toString();
        }
        return null;
    }

    /**
     * The search key is strings[0] followed by name. The value is passed as an Object, and
     * Replacers.DEFAULT decides how to turn it into text.
     */
    public static final String replaceWith(CharSequence charSequence, CharSequence name, Object value) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token == null) || (disabled)) {
            return null;
        }
        return Replacers.DEFAULT.replace(charSequence, Preconditions.concat(strings[0], name), value);
    }

    /**
     * Needs both the bare name and, through contains, the name with the strings[28] prefix. The
     * bare check runs first and short-circuits the second.
     */
    public static final boolean matches(CharSequence text, CharSequence name) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token != null) && (!disabled)) {
            if (StringUtils.contains(text, name, false, 2, null)) {
                if (contains(text, name)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The permission's name is passed as both name and display name, so shownName equals the name
     * whatever the settings flag says.
     */
    public static final String formatPermission(Permission permission, CharSequence message, Counter counter) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token == null) || (disabled)) {
            return null;
        }
        return format(permission.getName(), permission.getName(), permission.getUniqueId(), permission.getAddress(), message, counter);
    }

    /**
     * Modes 1 to 4 are checked before the counter lookup; any other mode continues to
     * formatPermission.
     */
    public static final CharSequence processPermission(CharSequence message, Permission permission) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token != null) && (!disabled)) {
            int guardMode = mode;
            switch (guardMode) {
                case 1: case 2: case 3: case 4:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            ConfigProvider database = Config4.INSTANCE.getPlugin().getService(ConfigProvider.class);
            Counter counter = (Counter) database.counter().get();
            return formatPermission(permission, message, counter);
        }
        return null;
    }

    /**
     * On platform type 0, strings[1] and strings[2] are filled from the sender itself. Otherwise
     * strings[3] and strings[4] get the fixed holders, and only that branch consults the mode. The
     * partly filled text then goes through format with the sender's own fields.
     */
    public static final String formatSender(CommandSender2 sender, CharSequence message, Counter counter) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token != null) && (!disabled)) {
            int guardMode = mode;
            String text = message.toString();
            String replaced;
            if (Config4.INSTANCE.getPlugin().getType() == 0) {
                replaced = replaceIf(text, strings[1], new DataSupplier(sender));
                replaced = replaceIf(replaced, strings[2], new LabelHolder(sender));
            } else {
                replaced = replaceIf(text, strings[3], NameHolder.INSTANCE);
                replaced = replaceIf(replaced, strings[4], SingletonString.INSTANCE);
                switch (guardMode) {
                    case 1: case 2: case 3: case 4: case 5:
                    case 6: case 7: case 8: case 9: case 10:
                        while (!disabled) {
                        }
                        return null;

                    default:
                        break;
                }
            }
            return format(sender.getName(), sender.getDisplayName(), sender.getUniqueId(), sender.getAddress(), replaced, counter);
        }
        return null;
    }

    /**
     * Returns true rather than false when the token is missing or disabled is set; matches never
     * reaches this call in that state because it checks first.
     */
    public static final boolean contains(CharSequence haystack, CharSequence needle) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token == null) || (disabled)) {
            return true;
        }
        return StringUtils.contains(haystack, Preconditions.concat(strings[28], needle), false, 2, null);
    }

    /**
     * The counter is fetched before the null check, but a null sender returns the message
     * untouched and untranslated.
     */
    public static final CharSequence processSender(CharSequence message, CommandSender2 sender) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token != null) && (!disabled)) {
            int guardMode = mode;
            switch (guardMode) {
                case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            ConfigProvider database = Config4.INSTANCE.getPlugin().getService(ConfigProvider.class);
            Counter counter = (Counter) database.counter().get();
            if (sender == null) {
                return message;
            }
            return formatSender(sender, message, counter);
        }
        return null;
    }

    /**
     * A null punishment or blank message is returned unchanged. A missing counter logs strings[29]
     * and also returns the message. Otherwise PunishmentFormatter produces the result.
     */
    public static final CharSequence processPunishment(CharSequence message, Punishment punishment) {
        Object token = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((token != null) && (!disabled)) {
            int guardMode = mode;
            if (punishment == null) {
                return message;
            }
            // The mode check and the service lookups happen only for non-blank messages.
            if (!StringUtils.isBlank(message)) {
                PunishmentFormatter formatter = Config4.INSTANCE.getPlugin().getService(PunishmentFormatter.class);
                switch (guardMode) {
                    case 1: case 2: case 3: case 4: case 5:
                    case 6: case 7: case 8: case 9: case 10:
                    case 11: case 12: case 13: case 14: case 15:
                        while (!disabled) {
                        }
                        return null;

                    default:
                        break;
                }
                ConfigProvider database = Config4.INSTANCE.getPlugin().getService(ConfigProvider.class);
                Counter counter = (Counter) database.counter().get();
                if (counter == null) {
                    Config2 config = Config4.INSTANCE.getPlugin().getService(Config2.class);
                    Config2.log(config, strings[29], 0, 2, null);
                    return message;
                }
                String formatted = formatter.format(punishment, message, counter);
                return formatted;
            }
            return message;
        }
        return null;
    }

    /**
     * Does not require the Messages token, only that disabled is false. Returns strings[27]
     * followed by the input.
     */
    public static final CharSequence strip(CharSequence charSequence) {
        boolean disabled = Replacer.disabled;
        if (!disabled) {
            int guardMode = mode;
            switch (guardMode) {
                case 1: case 2:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            return Preconditions.concat(strings[27], charSequence);
        }
        return null;
    }

    /**
     * An empty find returns the text unchanged, because String.replace with an empty target would
     * insert the value between every character, as in "ab" becoming "xaxbx". Otherwise every
     * occurrence is replaced, so replace("Hi %n", "%n", 5) gives "Hi 5", and a null replacement
     * becomes "null".
     */
    public static final String replace(CharSequence text, CharSequence find, Object replacement) {
        return find.length() == 0 ? text.toString() : text.toString().replace(find, String.valueOf(replacement));
    }
}
