/*
 * Holds process-wide static state: a server name, which is also exposed as name and tag, plus a
 * ready flag, a disabled flag and a feature flag. The static initializer gives the name a value
 * when it is unset and marks the environment ready unless disabled is already set. proxyFor hands
 * out the BungeeCord ProxyServer for a plugin only while a name is set and disabled is false; in
 * every other case it returns null.
 */
package welsara;

import net.md_5.bungee.api.ProxyServer;

final class Environment {
   private static boolean ready;
   private static String serverName;
   protected static boolean disabled;

   static {
      // After this block the name is non-null, so the null branches in proxyFor and isReady apply
      // only after setServerName(null) is called.
      if (getServerName() == null) {
         setServerName("");
      }

      boolean disabled = Environment.disabled;
      if (!disabled && !disabled) {
         ready = true;
      }
   }

   private static boolean featureAvailable;

   public static void setFeatureAvailable(boolean available) {
      featureAvailable = available;
   }

   public static String getName() {
      return getServerName();
   }

   public static String getTag() {
      return getServerName();
   }

   /**
    * Writes the same field as setServerName, so getTag, getName and getServerName always agree.
    */
   public static void setTag(String tag) {
      setServerName(tag);
   }

   public static final ProxyServer getProxy(Plugin2 plugin) {
      return proxyFor(plugin);
   }

   public static final ProxyServer proxyFor(Plugin2 plugin) {
      String serverName = getServerName();
      boolean disabled = Environment.disabled;
      if (serverName != null && !disabled && !disabled) {
         // The plugin is adapted through Counter3.INSTANCE.asPlugin, and callers receive that
         // object's proxy.
         ProxyServer proxy = Counter3.INSTANCE.asPlugin(plugin).getProxy();
         if (!disabled) {
            return proxy;
         }
      }

      return null;
   }

   /**
    * Ignored while disabled is set, so isReady keeps reporting the earlier value.
    */
   public static final void setReady(boolean ready) {
      boolean disabled = Environment.disabled;
      if (!disabled && !disabled) {
         Environment.ready = ready;
      }

   }

   public static final boolean isReady() {
      String serverName = getServerName();
      boolean disabled = Environment.disabled;
      // Reports true whenever the name is null or disabled is set; only in the remaining case does
      // the stored flag decide the result.
      return serverName != null && !disabled && !disabled ? ready : true;
   }

   public static void setServerName(String serverName) {
      Environment.serverName = serverName;
   }

   public static String getServerName() {
      return serverName;
   }
}
