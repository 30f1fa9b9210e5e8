/*
 * Gives the plug-in that PluginServices.enable published, or null before then.
 */
package welsara;

final class PluginContext {
    static final PluginContext INSTANCE = new PluginContext();

    Plugin2 getPlugin() {
        return Plugin2.instance.get();
    }
}
