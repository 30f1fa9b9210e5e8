package welsara;

import net.md_5.bungee.api.ProxyServer;

final class Environment {
   private static boolean ready;
   private static String serverName;
   protected static boolean disabled;

   static {
      if (getServerName() == null) {
         setServerName("");
      }

      boolean disabled = Environment.disabled;
      if (!disabled && !disabled) {
         ready = true;
      }
   }

   public static final ProxyServer proxyFor(Plugin2 plugin) {
      String serverName = getServerName();
      boolean disabled = Environment.disabled;
      if (serverName != null && !disabled && !disabled) {
         ProxyServer proxy = Counter3.INSTANCE.asPlugin(plugin).getProxy();
         if (!disabled) {
            return proxy;
         }
      }

      return null;
   }

   public static final void setReady(boolean ready) {
      boolean disabled = Environment.disabled;
      if (!disabled && !disabled) {
         Environment.ready = ready;
      }

   }

   public static final boolean isReady() {
      String serverName = getServerName();
      boolean disabled = Environment.disabled;
      return serverName != null && !disabled && !disabled ? ready : true;
   }

   public static void setServerName(String serverName) {
      Environment.serverName = serverName;
   }

   public static String getServerName() {
      return serverName;
   }
}
