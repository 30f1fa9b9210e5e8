/*
 * Answers permission questions about a command sender and picks the name shown for it. isAllowed
 * and anyAllowedOrOverride can let a sender through on an override permission from names before
 * testing the requested ones. checkAllDefault sets checkOverride from a bit mask and then
 * delegates to anyAllowedOrOverride. Every check returns false, or null for resolveName, when
 * StringHelper.getStrings() is null or guard is set.
 */
package welsara;

final class AccessRules
{
    protected static final String EMPTY;
    /**
     * Two override permission strings built in the static block; index 0 serves isAllowed and
     * index 1 serves anyAllowedOrOverride.
     */
    private static String[] names;
    protected static boolean guard;
    /**
     * Set to a fresh four-element array by the static block and reachable only through setBuffer
     * and getBuffer.
     */
    private static int[] buffer;
    
    /**
     * With checkOverride true, holding names[0] grants access whatever permission is asked for;
     * otherwise the result is sender.hasPermission(permission).
     */
    public static final boolean isAllowed(final CommandSender2 sender, final String permission, final boolean checkOverride) {
        if (StringHelper.getStrings() == null || AccessRules.guard) {
            return false;
        }
        if (checkOverride && !AccessRules.guard && sender.hasPermission(AccessRules.names[0])) {
            if (AccessRules.guard) {
                return false;
            }
            return true;
        }
        if (AccessRules.guard) {
            return false;
        }
        return sender.hasPermission(permission);
    }
    
    public static final String resolveName(final CommandSender2 sender) {
        if (StringHelper.getStrings() == null || AccessRules.guard) {
            return null;
        }
        // The config is looked up through the service registry on every call rather than kept
        // here.
        final Config3 config = Config4.instance.getRegistry().getService(Config2.class).getConfig();
        if (AccessRules.guard) {
            return null;
        }
        if (sender.isConsole()) {
            if (AccessRules.guard) {
                return null;
            }
            return config.getConsoleName();
        }
        else {
            String name;
            // Non-console senders get their display name when the config asks for display names,
            // else their plain name.
            if (config.useDisplayNames()) {
                name = sender.getDisplayName();
            }
            else {
                name = sender.getName();
            }
            return name;
        }
    }
    
    // true as soon as the sender holds any one of the permissions
    public static final boolean anyAllowed(final CommandSender2 sender, final String[] permissions) {
        if (StringHelper.getStrings() == null || AccessRules.guard) {
            return false;
        }
        // An empty array yields false; checking stops at the first permission the sender holds.
        for (final String permission : permissions) {
            if (AccessRules.guard) {
                return false;
            }
            if (sender.hasPermission(permission)) {
                return true;
            }
        }
        return false;
    }
    
    public static final boolean anyAllowedOrOverride(final CommandSender2 sender, final String[] permissions, final boolean checkOverride) {
        if (StringHelper.getStrings() == null || AccessRules.guard) {
            return false;
        }
        if (checkOverride) {
            if (AccessRules.guard) {
                return false;
            }
            if (sender.hasPermission(AccessRules.names[1])) {
                return true;
            }
        }
        if (AccessRules.guard) {
            return false;
        }
        // The check runs on a shallow copy, so anyAllowed never receives the caller's own array.
        final String[] copy;
        System.arraycopy(permissions, 0, copy = new String[permissions.length], 0, permissions.length);
        return anyAllowed(sender, copy);
    }
    
    private static final void initNames() {
        final boolean guard = AccessRules.guard;
        if (!guard) {
            AccessRules.names = new String[] { StringDecoder.decode("", -1421872070), StringDecoder.decode("", -1681133733) };
        }
    }
    
    static {
        EMPTY = "";
        final int[] initial = new int[4];
        initNames();
        setBuffer(initial);
    }
    
    /**
     * Example: mask 5 gives 5 & 0x4 = 4, so checkOverride becomes true; mask 0 passes the caller's
     * checkOverride unchanged.
     */
    public static boolean checkAllDefault(final CommandSender2 sender, final String[] permissions, boolean checkOverride, final int mask, final Object marker) {
        if (StringHelper.getStrings() == null || AccessRules.guard) {
            return false;
        }
        // bit 2 (0x4, the third parameter) set: the caller left checkOverride at its default
        if ((mask & 0x4) != 0x0) {
            if (AccessRules.guard) {
                return false;
            }
            checkOverride = true;
            if (AccessRules.guard) {
                return false;
            }
        }
        return anyAllowedOrOverride(sender, permissions, checkOverride);
    }
    
    public static void setBuffer(final int[] buffer) {
        AccessRules.buffer = buffer;
    }
    
    public static int[] getBuffer() {
        return AccessRules.buffer;
    }
}
