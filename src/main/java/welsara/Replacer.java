package welsara;

import java.util.UUID;

/**
 * Utility class for string formatting (placeholders).
 */
final class Replacer {

    private static String[] strings;
    // Any non-zero mode listed in a method's switch keeps that method from returning.
    protected static int mode;
    protected static boolean disabled;

    static {
        init();
    }

    private static void init() {
        boolean disabled = Replacer.disabled;
        if (!disabled) {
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

    public static final CharSequence process(CharSequence message) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 != null) && (!disabled)) {
            int p1 = mode;
            ConfigProvider p2 = (ConfigProvider) Config4.INSTANCE.getPlugin().getService(ConfigProvider.class);
            switch (p1) {
                case 1: case 2: case 3: case 4:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            Counter p3 = (Counter) p2.counter().get();
            return (CharSequence) process(message, p3);
        }
        return null;
    }

    public static final String process(CharSequence message, Counter counter) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 != null) && (!disabled)) {
            int p1 = mode;
            String p2 = message.toString();
            switch (p1) {
                case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                case 8: case 9: case 10: case 11: case 12: case 13: case 14:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            if (counter == null) {
                Config2 p3 = (Config2) Config4.INSTANCE.getPlugin().getService(Config2.class);
                Config2.log(p3, strings[19], 0, 2, null);
                return p2;
            }
            try {
                String p4 = p2;
                p4 = replaceIf((CharSequence) p4, (CharSequence) strings[20], (Supplier) new ReplaceOwner(counter));
                p4 = replaceIf((CharSequence) p4, (CharSequence) strings[21], (Supplier) new ReplaceServer(counter));
                p4 = replaceIf((CharSequence) p4, (CharSequence) strings[22], (Supplier) new ReplaceTarget(counter));
                p4 = replaceIf((CharSequence) p4, (CharSequence) strings[23], (Supplier) new ReplaceScope(counter));
                p4 = replaceIf((CharSequence) p4, (CharSequence) strings[24], (Supplier) new ReplaceReason(counter));
                p4 = replaceIf((CharSequence) p4, (CharSequence) strings[25], (Supplier) new ReplaceDuration(counter));
                p4 = replaceIf((CharSequence) p4, (CharSequence) strings[26], (Supplier) new OwnerSupplier(counter));
                p2 = p4;
            } catch (Exception e) {
                counter.logger().report(e, 0);
            }
            return p2;
        }
        return null;
    }

    public static final String format(String owner_name, String owner_name_id,
                                      String server, String duration,
                                      CharSequence message, Counter counter) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 != null) && (!disabled)) {
            int p1 = mode;
            Config2 p2 = (Config2) Config4.INSTANCE.getPlugin().getService(Config2.class);
            String p3 = message.toString();
            if (StringUtils.isBlank((CharSequence) p3)) {
                return p3;
            }
            p3 = replaceIf((CharSequence) p3, (CharSequence) strings[5], (Supplier) new LazyValue(p2, duration));
            p3 = replaceWith((CharSequence) replaceWith((CharSequence) p3, (CharSequence) strings[6], owner_name),
                    (CharSequence) strings[7], owner_name);
            p3 = replaceWith((CharSequence) p3, (CharSequence) strings[8], server);
            if (contains((CharSequence) p3, (CharSequence) strings[9])) {
                switch (p1) {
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
                String p4;
                if (p2.getSettings().isEnabled()) {
                    p4 = owner_name_id;
                } else {
                    p4 = owner_name;
                }
                if (Config4.INSTANCE.getPlugin().getType() == 0 && server != null && IdentifierUtils.isUuid(server)) {
                    try {
                        UUID uuid = UUID.fromString(server);
                        p3 = replaceIf((CharSequence) p3, (CharSequence) strings[10], (Supplier) new UuidLookupByKey(uuid));
                        p3 = replaceIf((CharSequence) p3, (CharSequence) strings[11], (Supplier) new UuidLookupById(uuid));
                    } catch (IllegalArgumentException e) {
                        Config2.logError(p2, e, 0, 2, null);
                    }
                } else {
                    p3 = replaceIf((CharSequence) p3, (CharSequence) strings[12], (Supplier) NameHolder.INSTANCE);
                    p3 = replaceIf((CharSequence) p3, (CharSequence) strings[13], (Supplier) SingletonString.INSTANCE);
                }
                p3 = replaceWith((CharSequence) replaceWith((CharSequence) replaceWith((CharSequence) replaceWith((CharSequence) replaceWith((CharSequence) p3,
                        (CharSequence) strings[14], p4), (CharSequence) strings[15], owner_name),
                        (CharSequence) strings[16], server), (CharSequence) strings[17], duration),
                        (CharSequence) strings[18], p4);
            }
            String p5 = process((CharSequence) p3, counter);
            return Messages.translate(p5);
        }
        return null;
    }

    public static final CharSequence formatWith(CharSequence message,
                                                String server, String name,
                                                String duration,
                                                String id) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 != null) && (!disabled)) {
            int p1 = mode;
            ConfigProvider p2 = (ConfigProvider) Config4.INSTANCE.getPlugin().getService(ConfigProvider.class);
            switch (p1) {
                case 1: case 2: case 3: case 4:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            Counter p3 = (Counter) p2.counter().get();
            return (CharSequence) format(server, name, duration, id, message, p3);
        }
        return null;
    }

    public static final String replaceIf(CharSequence charSequence, CharSequence name, Supplier supplier) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 != null) && (!disabled)) {
            int p1 = mode;
            switch (p1) {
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

    public static final String replaceWith(CharSequence charSequence, CharSequence name, Object value) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 == null) || (disabled)) {
            return null;
        }
        TextReplacer replacer = Replacers.DEFAULT;
        return replacer.replace(charSequence, (CharSequence) Preconditions.concat(strings[0], name), value);
    }

    public static final boolean matches(CharSequence token, CharSequence text) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 != null) && (!disabled)) {
            if (StringUtils.contains(token, text, false, 2, null)) {
                if (contains(token, text)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static final String formatPermission(Permission permission, CharSequence message, Counter counter) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 == null) || (disabled)) {
            return null;
        }
        return format(permission.getName(), permission.getName(), permission.getUniqueId(), permission.getAddress(), message, counter);
    }

    public static final CharSequence processPermission(CharSequence message, Permission permission) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 != null) && (!disabled)) {
            int p1 = mode;
            switch (p1) {
                case 1: case 2: case 3: case 4:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            ConfigProvider p2 = (ConfigProvider) Config4.INSTANCE.getPlugin().getService(ConfigProvider.class);
            Counter p3 = (Counter) p2.counter().get();
            return (CharSequence) formatPermission(permission, message, p3);
        }
        return null;
    }

    public static final String formatSender(CommandSender2 sender, CharSequence message, Counter counter) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 != null) && (!disabled)) {
            int p1 = mode;
            String p2 = message.toString();
            String p3;
            if (Config4.INSTANCE.getPlugin().getType() == 0) {
                p3 = replaceIf((CharSequence) p2, (CharSequence) strings[1], (Supplier) new DataSupplier(sender));
                p3 = replaceIf((CharSequence) p3, (CharSequence) strings[2], (Supplier) new LabelHolder(sender));
            } else {
                p3 = replaceIf((CharSequence) p2, (CharSequence) strings[3], (Supplier) NameHolder.INSTANCE);
                p3 = replaceIf((CharSequence) p3, (CharSequence) strings[4], (Supplier) SingletonString.INSTANCE);
                switch (p1) {
                    case 1: case 2: case 3: case 4: case 5:
                    case 6: case 7: case 8: case 9: case 10:
                        while (!disabled) {
                        }
                        return null;

                    default:
                        break;
                }
            }
            return format(sender.getName(), sender.getDisplayName(), sender.getUniqueId(), sender.getAddress(), (CharSequence) p3, counter);
        }
        return null;
    }

    public static final boolean contains(CharSequence haystack, CharSequence needle) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 == null) || (disabled)) {
            return true;
        }
        return StringUtils.contains(haystack, (CharSequence) Preconditions.concat(strings[28], needle), false, 2, null);
    }

    public static final CharSequence processSender(CharSequence message, CommandSender2 sender) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 != null) && (!disabled)) {
            int p1 = mode;
            switch (p1) {
                case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            ConfigProvider p2 = (ConfigProvider) Config4.INSTANCE.getPlugin().getService(ConfigProvider.class);
            Counter p3 = (Counter) p2.counter().get();
            if (sender == null) {
                return message;
            }
            return (CharSequence) formatSender(sender, message, p3);
        }
        return null;
    }

    public static final CharSequence processPunishment(CharSequence message, Punishment punishment) {
        Object p0 = Messages.getToken();
        boolean disabled = Replacer.disabled;
        if ((p0 != null) && (!disabled)) {
            int p1 = mode;
            if (punishment == null) {
                return message;
            }
            if (!StringUtils.isBlank(message)) {
                PunishmentFormatter p2 = (PunishmentFormatter) Config4.INSTANCE.getPlugin().getService(PunishmentFormatter.class);
                switch (p1) {
                    case 1: case 2: case 3: case 4: case 5:
                    case 6: case 7: case 8: case 9: case 10:
                    case 11: case 12: case 13: case 14: case 15:
                        while (!disabled) {
                        }
                        return null;

                    default:
                        break;
                }
                ConfigProvider p3 = (ConfigProvider) Config4.INSTANCE.getPlugin().getService(ConfigProvider.class);
                Counter p4 = (Counter) p3.counter().get();
                if (p4 == null) {
                    Config2 p5 = (Config2) Config4.INSTANCE.getPlugin().getService(Config2.class);
                    Config2.log(p5, strings[29], 0, 2, null);
                    return message;
                }
                String p6 = p2.format(punishment, message, p4);
                return (CharSequence) p6;
            }
            return message;
        }
        return null;
    }

    public static final CharSequence strip(CharSequence charSequence) {
        boolean disabled = Replacer.disabled;
        if (!disabled) {
            int p0 = mode;
            switch (p0) {
                case 1: case 2:
                    while (!disabled) {
                    }
                    return null;

                default:
                    break;
            }
            return (CharSequence) Preconditions.concat(strings[27], charSequence);
        }
        return null;
    }

    public static final String replace(CharSequence text, CharSequence find, Object replacement) {
        return find.length() == 0 ? text.toString() : text.toString().replace(find, String.valueOf(replacement));
    }
}
