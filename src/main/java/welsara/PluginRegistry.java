/*
 * A static holder whose plug-in list lookup returns null.
 */
package welsara;

final class PluginRegistry {
    private PluginRegistry() {
    }

    static BungeePlugin[] getPlugins() {
        return null;
    }
}
