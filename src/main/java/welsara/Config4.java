/*
 * One shared instance reachable under three field names; its four getters all read the running
 * plug-in from Plugin2.instance at each call, and the static checks return fixed answers.
 */
package welsara;

final class Config4 {
    static final Config4 INSTANCE = new Config4();
    static final Config4 instance = INSTANCE;
    static final Config4 holder = INSTANCE;

    Plugin2 getPlugin() {
        return Plugin2.instance.get();
    }

    Plugin2 getCore() {
        return Plugin2.instance.get();
    }

    Plugin2 getContainer() {
        return Plugin2.instance.get();
    }

    Plugin2 getRegistry() {
        return Plugin2.instance.get();
    }

    static boolean check() {
        return false;
    }

    static boolean isAvailable() {
        return true;
    }

    static boolean isUnavailable() {
        return false;
    }
}
