/*
 * Wraps BungeeCord proxy calls behind one shared instance. Every public instance method first
 * checks Environment.getServerName(); when it is null the method returns a fixed fallback (null,
 * false, true, a constant, or nothing) without touching the proxy. Otherwise the methods read
 * player and target data from ServerConnectEvent, check groups and permissions through the proxy's
 * ConfigurationAdapter, read an integer from a configured list, and list plugins that depend on a
 * named plugin. They can also cancel or rewrite chat, login and connect events. Keys, messages and
 * error texts come from the strings table, which the static initializer fills before INSTANCE is
 * built.
 */
package welsara;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.Cancellable;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;
import net.md_5.bungee.chat.ComponentSerializer;

@ClassMetadata(kind = 1)
final class Counter3 {
   /**
    * Built in the static block only after strings is filled. handleChatEvent routes login messages
    * through it.
    */
   protected static final Counter3 INSTANCE;
   /**
    * Holds 14 entries, indices 0 to 13, filled once by initStrings. Each strings[n] lookup depends
    * on that order.
    */
   private static String[] strings;
   /**
    * Starts at 0. flowCheck returns 115 while it is 0 and 0 once it is set.
    */
   private static int flowCounter;

   static {
      try {
         // Only a counter that is already nonzero is replaced with 32. A zero counter stays zero.
         if (getFlowCounter() != 0) {
            setFlowCounter(32);
         }

         // Must run before anything below indexes strings, including the class and method probe.
         initStrings();
         INSTANCE = new Counter3();

         // probe whether an optional API method is present
         boolean available;
         try {
            // Only a missing method counts as unavailable. If the class itself cannot be found,
            // the exception reaches the outer catch and class initialization fails.
            Class.forName(strings[12]).getMethod(strings[13]);
            available = true;
         } catch (NoSuchMethodException ex) {
            available = false;
         }

         Environment.setFeatureAvailable(available);
      } catch (Throwable t) {
         // sneakyThrow rethrows the original throwable unwrapped, so checked exceptions can leave
         // the static block without being declared.
         throw sneakyThrow(t);
      }
   }

   private Counter3() {
   }

   /**
    * Throws AccessDeniedException for any event other than ServerConnectEvent, after calling
    * ErrorReporter.fail. Otherwise it builds PlayerInfo from the player's name, UUID text and IP
    * text.
    */
   public final PlayerInfo getPlayerInfo(Object event) {
      if (Environment.getServerName() == null) {
         return null;
      }
      if (!(event instanceof ServerConnectEvent)) {
         ErrorReporter.fail();
         throw new AccessDeniedException();
      }
      ProxiedPlayer player = ((ServerConnectEvent) event).getPlayer();
      // getAddress() gives the socket address, and its inner InetAddress supplies the textual IP,
      // for example 127.0.0.1.
      return new PlayerInfo(player.getName(), player.getUniqueId().toString(),
              player.getAddress().getAddress().getHostAddress());
   }

   /**
    * Returns true when any group listed for group grants perm. Otherwise it checks the groups
    * listed for backup the same way. Example: group maps to [a] without perm and backup maps to
    * [b] with perm, so the result is true. If neither grants perm, the result is false.
    */
   public final boolean hasGroupPermission(String group, String backup, String perm) {
      if (Environment.getServerName() == null) {
         return false;
      }
      try {
         ConfigurationAdapter adapter = Environment.getProxy(PluginHolder.INSTANCE.getPlugin()).getConfigurationAdapter();
         Collection<String> groups = adapter.getGroups(group);

         boolean found = false;
         if (!groups.isEmpty()) {
            for (String groupName : groups) {
               if (adapter.getPermissions(groupName).contains(perm)) {
                  found = true;
                  break;
               }
            }
         }

         if (!found) {
            Collection<String> backupGroups = adapter.getGroups(backup);
            boolean backupFound = false;
            if (!backupGroups.isEmpty()) {
               for (String groupName : backupGroups) {
                  if (adapter.getPermissions(groupName).contains(perm)) {
                     backupFound = true;
                     break;
                  }
               }
            }
            if (!backupFound) {
               return false;
            }
         }
         return true;
      } catch (Exception ex) {
         // A ClassCastException is logged with strings[7] and then reported. An
         // IllegalStateException is reported without the warning. Any other exception is rethrown.
         // Both reported cases return false.
         boolean classCast = ex instanceof ClassCastException;
         if (classCast) {
            PluginHolder.INSTANCE.getPlugin().getLogger().warning(strings[7]);
         }

         if (!(ex instanceof IllegalStateException) && !classCast) {
            throw ex;
         }

         ErrorHandler.report$default(PluginHolder.INSTANCE.getPlugin().getComponent(ErrorHandler.class), ex, 0, 2, null);
         return false;
      }
   }

   /**
    * The cast throws ClassCastException if the given plugin is not a BungeePlugin.
    */
   public final BungeePlugin asPlugin(Plugin2 plugin) {
      return Environment.getServerName() == null ? null : (BungeePlugin) plugin;
   }

   /**
    * Unlike the other instance methods, this one has no server-name check and queries
    * ProxyServer.getInstance() directly.
    */
   public final Object getPlugin(String name) {
      return ProxyServer.getInstance().getPluginManager().getPlugin(name);
   }

   /**
    * Reads the config list at key strings[1], where each entry is a map whose strings[3] value is
    * a name. It takes the first name, splits it on strings[5], and asks ArgumentParser.getInteger
    * for index 1. A missing list or name, or an empty list, yields def. So does any throwable,
    * which is reported first. With no server name, the fixed constant is returned and def is
    * ignored.
    */
   public final int readConfigInteger(int def) {
      if (Environment.getServerName() == null) {
         return 2078734773;
      }

      Integer value;
      try {
         Collection list = Environment.getProxy(PluginHolder.INSTANCE.getPlugin()).getConfigurationAdapter().getList(strings[1], null);
         List names;
         if (list != null) {
            // Presized from the list's size, or 10 as CollectionUtil's default.
            Collection collection = new ArrayList<>(CollectionUtil.sizeOrDefault(list, 10));
            for (Object o : list) {
               if (o == null) {
                  // A null entry, or a map without the strings[3] value, throws here. The catch
                  // below turns this into def.
                  throw new NullPointerException(strings[2]);
               }
               Map map = (Map) o;
               Object entry = map.get(strings[3]);
               if (entry == null) {
                  throw new NullPointerException(strings[4]);
               }
               collection.add((String) entry);
            }
            names = (List) collection;
         } else {
            names = null;
         }

         List parts;
         if (names == null) {
            parts = null;
         } else {
            String first = (String) CollectionUtil.firstOrNull(names);
            if (first == null) {
               parts = null;
            } else {
               parts = StringUtil.split$default(first, new String[]{strings[5]}, false, 2, 2, null);
            }
         }

         Integer result;
         if (parts == null) {
            result = null;
         } else {
            Object[] array = parts.toArray(new String[0]);
            if (array == null) {
               throw new NullPointerException(strings[6]);
            }
            String[] values = (String[]) array;
            // Index 1 is the piece after the first separator. A name without the separator leaves
            // getInteger with a single piece.
            result = values == null ? null : ArgumentParser.getInteger(values, 1);
         }
         value = result;
      } catch (Throwable t) {
         ErrorHandler.report$default(PluginHolder.INSTANCE.getPlugin().getComponent(ErrorHandler.class), t, 0, 2, null);
         value = null;
      }

      return value == null ? def : value;
   }

   /**
    * Converts legacy formatted text into components before sending. Any event other than
    * ServerConnectEvent fails the same way as getPlayerInfo.
    */
   public final void sendChatMessage(Object event, CharSequence text) {
      if (Environment.getServerName() == null) {
         return;
      }
      if (event instanceof ServerConnectEvent) {
         ((ServerConnectEvent) event).getPlayer().sendMessage(TextComponent.fromLegacyText(text.toString()));
      } else {
         ErrorReporter.fail();
         throw new AccessDeniedException();
      }
   }

   /**
    * prefix is parsed as serialized JSON chat components, not legacy text. The sender must be a
    * ProxiedPlayer or the cast fails.
    */
   public final void disconnectPlayer(CommandSender2 player, String prefix) {
      if (Environment.getServerName() == null) {
         return;
      }
      ProxiedPlayer proxiedPlayer = (ProxiedPlayer) player.getSender();
      proxiedPlayer.disconnect(ComponentSerializer.parse(prefix));
   }

   /**
    * Unlike hasGroupPermission, this tests the group names themselves against perm with
    * StringUtil.startsWith passing true, rather than looking up group permissions. The fallback
    * here is true. Only IllegalStateException is caught and reported, returning false.
    */
   public final boolean hasPermissionInGroups(String group, String backup, String perm) {
      if (Environment.getServerName() == null) {
         return true;
      }
      try {
         ConfigurationAdapter adapter = Environment.getProxy(PluginHolder.INSTANCE.getPlugin()).getConfigurationAdapter();
         Collection<String> groups = adapter.getGroups(group);

         boolean found = false;
         if (!groups.isEmpty()) {
            for (String groupName : groups) {
               if (StringUtil.startsWith(groupName, perm, true)) {
                  found = true;
                  break;
               }
            }
         }

         if (!found) {
            Collection<String> backupGroups = adapter.getGroups(backup);
            boolean backupFound = false;
            if (!backupGroups.isEmpty()) {
               for (String groupName : backupGroups) {
                  if (StringUtil.startsWith(groupName, perm, true)) {
                     backupFound = true;
                     break;
                  }
               }
            }
            if (!backupFound) {
               return false;
            }
         }
         return true;
      } catch (IllegalStateException ex) {
         ErrorHandler.report$default(PluginHolder.INSTANCE.getPlugin().getComponent(ErrorHandler.class), ex, 0, 2, null);
         return false;
      }
   }

   // Bits 2, 4 and 8 of the mask select defaults for message, prefix and stoppable.
   public static void handleChatEvent$default(Counter3 instance, Object event, CharSequence message, String prefix, boolean stoppable, int mask, Object unused) {
      if (Environment.getServerName() == null) {
         return;
      }
      // Example: mask 6 replaces message with strings[10] and prefix with strings[11] but keeps
      // the stoppable value that was passed in.
      if ((mask & 2) != 0) {
         message = strings[10];
      }
      if ((mask & 4) != 0) {
         prefix = strings[11];
      }
      if ((mask & 8) != 0) {
         stoppable = true;
      }
      instance.handleChatEvent(event, message, prefix, stoppable);
   }

   /**
    * The executor comes from the scheduler's unsafe() view for this plugin. A null executor throws
    * with strings[0], and a non-ThreadPoolExecutor fails the cast.
    */
   public final ThreadFactory getPluginThreadFactory(Plugin2 plugin) {
      if (Environment.getServerName() == null) {
         return null;
      }
      BungeePlugin bungeePlugin = this.asPlugin(plugin);
      ExecutorService executorService = bungeePlugin.getProxy().getScheduler().unsafe().getExecutorService(bungeePlugin);
      if (executorService == null) {
         throw new NullPointerException(strings[0]);
      }
      return ((ThreadPoolExecutor) executorService).getThreadFactory();
   }

   /**
    * Collects every loaded plugin whose hard depends contain the name, or failing that whose soft
    * depends do, and returns their names. Example: if A hard-depends on X and B soft-depends on X,
    * the result for X is [A, B] in plugin-manager order.
    */
   public final List getDependentPlugins(String plugin) {
      if (Environment.getServerName() == null) {
         return null;
      }
      Collection<Plugin> plugins = Environment.getProxy(PluginHolder.INSTANCE.getPlugin()).getPluginManager().getPlugins();

      Collection dependents = new ArrayList<>();
      for (Plugin candidate : plugins) {
         PluginDescription description = candidate == null ? null : candidate.getDescription();
         Boolean depends;
         if (description == null) {
            depends = null;
         } else {
            Set dependSet = description.getDepends();
            depends = dependSet == null ? null : Boolean.valueOf(dependSet.contains(plugin));
         }

         boolean matches;
         // areEqual against TRUE is false for both null and FALSE. A missing description or
         // depends set therefore falls through to the soft-depend check.
         if (!Checks.areEqual(depends, Boolean.valueOf(true))) {
            PluginDescription softDescription = candidate == null ? null : candidate.getDescription();
            Boolean softDepends;
            if (softDescription == null) {
               softDepends = null;
            } else {
               Set softDependSet = softDescription.getSoftDepends();
               softDepends = softDependSet == null ? null : Boolean.valueOf(softDependSet.contains(plugin));
            }
            matches = Checks.areEqual(softDepends, Boolean.valueOf(true));
         } else {
            matches = true;
         }

         if (matches) {
            dependents.add(candidate);
         }
      }

      Collection names = new ArrayList<>(CollectionUtil.sizeOrDefault(dependents, 10));
      for (Object o : dependents) {
         Plugin dependent = (Plugin) o;
         String name;
         if (dependent == null) {
            name = null;
         } else {
            PluginDescription description = dependent.getDescription();
            name = description == null ? null : description.getName();
         }
         // A dependent plugin with no description name fails here instead of adding null to the
         // result.
         Checks.checkNotNull(name);
         names.add(name);
      }
      return (List) names;
   }

   /**
    * Reports the proxy config's online mode, or true when no server name is set.
    */
   public final boolean isOnlineMode() {
      return Environment.getServerName() != null ? Environment.getProxy(PluginHolder.INSTANCE.getPlugin()).getConfig().isOnlineMode() : true;
   }

   /**
    * Counts players currently connected to the proxy, across all backends.
    */
   public final int getOnlineCount() {
      if (Environment.getServerName() == null) {
         return 122244564;
      }
      return Environment.getProxy(PluginHolder.INSTANCE.getPlugin()).getPlayers().size();
   }

   /**
    * Cancels any Cancellable event first, then handles the event by type. A ChatEvent gets a
    * rewritten message. A LoginEvent gets a cancel reason once the environment is ready. A first
    * connection through ServerConnectEvent gets a disconnect, but only when stoppable is set.
    */
   public final void handleChatEvent(Object event, CharSequence message, String prefix, boolean stoppable) {
      if (Environment.getServerName() == null) {
         return;
      }
      if (event instanceof Cancellable) {
         ((Cancellable) event).setCancelled(true);
      }

      if (event instanceof ChatEvent) {
         String chat = ((ChatEvent) event).getMessage();
         // A message starting with '/' gets strings[8] in front, and any other message gets
         // strings[9]. The prefix and the original message follow.
         boolean command = StringUtil.startsWith$default(chat, '/', false, 2, null);
         ((ChatEvent) event).setMessage((command ? strings[8] : strings[9]) + prefix + ((ChatEvent) event).getMessage());
         return;
      }

      if (event instanceof LoginEvent) {
         if (Environment.isReady()) {
            ((LoginEvent) event).setCancelReason(TextComponent.fromLegacyText(message.toString()));
            return;
         }
         INSTANCE.sendChatMessage(event, message);
         return;
      }

      // A null current server means the player is joining the proxy rather than switching
      // backends. A switching player only has the event cancelled.
      if (event instanceof ServerConnectEvent && stoppable
              && ((ServerConnectEvent) event).getPlayer().getServer() == null) {
         ProxiedPlayer player = ((ServerConnectEvent) event).getPlayer();
         player.disconnect(TextComponent.fromLegacyText(message.toString()));
      }
   }

   private static void initStrings() {
      // Entry order fixes what each strings[n] lookup elsewhere reads. Inserting or reordering
      // entries shifts every index.
      strings = new String[]{
              StringCipher.decrypt("", -1196048376), StringCipher.decrypt("", -464046346),
              StringCipher.decrypt("", 1211354468), StringCipher.decrypt("", 1164702695),
              StringCipher.decrypt("", 41320442), StringCipher.decrypt("", 108435397),
              StringCipher.decrypt("", -1330072835),
              StringCipher.decrypt("", -640568830), StringCipher.decrypt("", 1019550865),
              StringCipher.decrypt("", 1885178967), StringCipher.decrypt("", -258018088),
              StringCipher.decrypt("", -570614285),
              StringCipher.decrypt("", 1364060952),
              StringCipher.decrypt("", 1690200655)};
   }

   /**
    * Returns the name of the backend the player is connecting to. Any other event type fails like
    * getPlayerInfo.
    */
   public final String getTargetServerName(Object event) {
      if (Environment.getServerName() == null) {
         return null;
      }
      if (!(event instanceof ServerConnectEvent)) {
         ErrorReporter.fail();
         throw new AccessDeniedException();
      }
      return ((ServerConnectEvent) event).getTarget().getName();
   }

   public static void setFlowCounter(int counter) {
      Counter3.flowCounter = counter;
   }

   public static int getFlowCounter() {
      return flowCounter;
   }

   // 115 while the counter is unset, otherwise 0
   public static int flowCheck() {
      if (getFlowCounter() == 0) {
         return 115;
      }
      return 0;
   }

   /**
    * The cast to T is erased at runtime, so any throwable, including checked ones, is thrown as
    * is. The RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
    * sees control end there.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
