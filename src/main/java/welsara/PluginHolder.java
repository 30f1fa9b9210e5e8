/*
 * One shared instance, under two names, whose two methods read the current plug-in from
 * Plugin2.instance; the static isActive and isReady give fixed values, true and false.
 */
package welsara;

final class PluginHolder {
    static final PluginHolder INSTANCE = new PluginHolder();
    static final PluginHolder instance = INSTANCE;

    Plugin2 getPlugin() {
        return Plugin2.instance.get();
    }

    Plugin2 registry() {
        return Plugin2.instance.get();
    }

    static boolean isActive() {
        return true;
    }

    static boolean isReady() {
        return false;
    }
}
