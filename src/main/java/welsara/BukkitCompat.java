/*
 * Wraps Bukkit server calls (login and chat event handling, plugin lookup, plugin messaging,
 * scheduling) behind one shared instance. Nearly every method first calls RuntimeGuard.check() and
 * reads the static bypass flag; if the check returns a message or bypass is set, the method
 * returns a fixed fallback instead of touching the server. The owning plugin comes from
 * PluginContext.INSTANCE.getPlugin() and is cast through toPlugin. Text used in messages and
 * defaults is read by index from a static table, which the static initializer fills before
 * INSTANCE is created.
 */
package welsara;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

// Most methods do nothing (or return a fallback value) when RuntimeGuard.check() reports a problem.
@ClassMarker(value = 0)
final class BukkitCompat {
   /**
    * Shared instance, created in the static initializer after the string table is filled.
    */
   protected static final BukkitCompat INSTANCE;
   protected static final String EMPTY_STRING = "";
   /**
    * Indexes 0 to 5 are used by sendPluginMessage, 6 and 7 by toPlayerInfo, and 8 to 10 by
    * cancelEventDefaults, so the order of entries matters.
    */
   private static String[] decodedStrings;
   protected static int state;
   /**
    * When true, the guarded methods return their fallback, and getPlugin returns null.
    */
   protected static boolean bypass;
   private static boolean ready;

   static {
      // The string table is filled before INSTANCE is built, so no instance method can index an
      // empty table.
      setReady(true);
      initStrings();
      INSTANCE = new BukkitCompat();
   }

   private BukkitCompat() {
   }

   /**
    * kickType must name a constant of the event's Result enum, because valueOf throws
    * IllegalArgumentException for an unknown name.
    */
   public final void cancelEvent(Object event, CharSequence reason, String prefix, boolean cancel, String kickType) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return;
      }

      if(event instanceof AsyncPlayerPreLoginEvent) {
         ((AsyncPlayerPreLoginEvent)event).disallow(AsyncPlayerPreLoginEvent.Result.valueOf(kickType), reason.toString());
      } else if(event instanceof PlayerLoginEvent) {
         ((PlayerLoginEvent)event).disallow(PlayerLoginEvent.Result.valueOf(kickType), reason.toString());
      } else if(event instanceof Cancellable) {
         // Cancellation depends on the flag, but the chat and command rewrites below run either
         // way.
         if(cancel) {
            ((Cancellable)event).setCancelled(true);
         }

         // For a command, prefix "x" and message "/help" give "/x/help".
         if(event instanceof AsyncPlayerChatEvent) {
            this.clearRecipients((AsyncPlayerChatEvent)event);
            ((AsyncPlayerChatEvent)event).setMessage(Preconditions.concat(prefix, ((AsyncPlayerChatEvent)event).getMessage()));
         } else if(event instanceof PlayerCommandPreprocessEvent) {
            ((PlayerCommandPreprocessEvent)event).setMessage('/' + prefix + ((PlayerCommandPreprocessEvent)event).getMessage());
         }
      } else {
         // If the guard trips inside unsupported, it returns normally, so NothingValueException is
         // thrown in place of UnsupportedEventException.
         this.unsupported(event);
         throw new NothingValueException();
      }
   }

   public final String getPlayerName(Object player) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return null;
      }

      // The cast throws ClassCastException for anything that is not an OfflinePlayer.
      String name = ((OfflinePlayer)player).getName();
      Preconditions.checkNotNull(name);
      return name;
   }

   public final void registerChannel(String channelName) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return;
      }

      toPlugin(PluginContext.INSTANCE.getPlugin()).getServer().getMessenger()
            .registerOutgoingPluginChannel(toPlugin(PluginContext.INSTANCE.getPlugin()), channelName);
   }

   /**
    * Checks only bypass, not RuntimeGuard, and asks the global Bukkit server rather than the
    * plugin's server.
    */
   public final Object getPlugin(String name) {
      if(!bypass) {
         return Bukkit.getServer().getPluginManager().getPlugin(name);
      }

      return null;
   }

   /**
    * Always throws unless the guard or bypass trips, and then returns null so callers throw their
    * own exception.
    */
   private final Void unsupported(Object event) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return null;
      }

      throw new UnsupportedEventException(event.getClass().getName());
   }

   public final boolean isOnlineMode() {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return true;
      }

      return toPlugin(PluginContext.INSTANCE.getPlugin()).getServer().getOnlineMode();
   }

   /**
    * Only AsyncPlayerPreLoginEvent is accepted; any other event goes through unsupported.
    */
   public final PlayerInfo toPlayerInfo(Object event, boolean onlineMode) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return null;
      }

      if(!(event instanceof AsyncPlayerPreLoginEvent)) {
         this.unsupported(event);
         throw new NothingValueException();
      }

      String name = ((AsyncPlayerPreLoginEvent)event).getName();
      UUID uuid = ((AsyncPlayerPreLoginEvent)event).getUniqueId();
      // The exception message is the event's simple class name, a stored string and the player
      // name, closed by ')'.
      if(uuid == null) {
         throw new NullPointerException(event.getClass().getSimpleName() + decodedStrings[6] + name + ')');
      }

      InetAddress address = ((AsyncPlayerPreLoginEvent)event).getAddress();
      String ip;
      // A missing address is logged only in offline mode, but the ip field is null in both modes.
      if(address == null) {
         if(!onlineMode) {
            PluginContext.INSTANCE.getPlugin().getLogger()
                  .warning(event.getClass().getSimpleName() + decodedStrings[7] + name + ')');
         }

         ip = null;
      } else {
         ip = address.getHostAddress();
      }

      return new PlayerInfo(((AsyncPlayerPreLoginEvent)event).getName(), uuid.toString(), ip);
   }

   private final void clearRecipients(AsyncPlayerChatEvent event) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return;
      }

      try {
         event.getRecipients().clear();
      } catch (UnsupportedOperationException ignored) {
         // the recipient set may be unmodifiable
      }
   }

   /**
    * Each mask bit swaps one argument for a stored default: 2 for reason, 4 for prefix, 8 forces
    * cancel to true, 16 for kickType. With mask 6, reason and prefix are replaced and cancel and
    * kickType pass through. Bit 1 and the last parameter are not read.
    */
   public static void cancelEventDefaults(BukkitCompat compat, Object event, CharSequence reason, String prefix, boolean cancel, String kickType, int mask, Object unused) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return;
      }

      if((mask & 2) != 0) {
         reason = decodedStrings[8];
      }

      if((mask & 4) != 0) {
         prefix = decodedStrings[9];
      }

      if((mask & 8) != 0) {
         cancel = true;
      }

      if((mask & 16) != 0) {
         kickType = decodedStrings[10];
      }

      // cancelEvent runs its own guard check again before acting.
      compat.cancelEvent(event, reason, prefix, cancel, kickType);
   }

   /**
    * Returns true as its fallback, so a tripped guard reports the caller as on the primary thread.
    */
   public final boolean isPrimaryThread() {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return true;
      }

      return toPlugin(PluginContext.INSTANCE.getPlugin()).getServer().isPrimaryThread();
   }

   /**
    * Returns null on a tripped guard, so the chained server calls in other methods rely on their
    * own earlier check.
    */
   public final Plugin toPlugin(Plugin2 handle) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return null;
      }

      return (Plugin)handle;
   }

   /**
    * Collects every plugin description, keeps those whose hard or soft dependency list contains
    * the name, and returns their names.
    */
   public final List getPluginsDependingOn(String name) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return null;
      }

      Plugin[] plugins = Bukkit.getServer().getPluginManager().getPlugins();
      List<PluginDescriptionFile> descriptions = new ArrayList<>(plugins.length);
      for(Plugin plugin : plugins) {
         descriptions.add(plugin.getDescription());
      }

      List<PluginDescriptionFile> dependents = new ArrayList<>();
      for(PluginDescriptionFile file : descriptions) {
         if(file.getDepend().contains(name) || file.getSoftDepend().contains(name)) {
            dependents.add(file);
         }
      }

      // The capacity comes from Lists.collectionSizeOrDefault, with 10 passed as the fallback.
      List<String> names = new ArrayList<>(Lists.collectionSizeOrDefault(dependents, 10));
      for(PluginDescriptionFile file : dependents) {
         names.add(file.getName());
      }

      return names;
   }

   /**
    * callSyncMethod runs the task on the server's main thread; blocking on the returned Future
    * from that same thread waits on a task the thread itself has to run.
    */
   public final Future runSync(Callable task) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return null;
      }

      Plugin plugin = toPlugin(PluginContext.INSTANCE.getPlugin());
      return plugin.getServer().getScheduler().callSyncMethod(plugin, task);
   }

   /**
    * Registers the outgoing channel first if the check reports it as unregistered.
    */
   public final void sendPluginMessage(CommandSender2 player, String message) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return;
      }

      if(!this.isChannelRegistered(decodedStrings[0])) {
         this.registerChannel(decodedStrings[1]);
      }

      // Writes a stored first string, then the player name, then the message, so the receiving
      // side must read the three UTF fields in that order.
      ByteArrayDataOutput out = ByteStreams.newDataOutput();
      out.writeUTF(decodedStrings[2]);
      out.writeUTF(player.getName());
      out.writeUTF(message);
      player.sendPluginMessage(decodedStrings[3], out.toByteArray());
      // Each message sent is logged with the player's name between two stored strings.
      PluginContext.INSTANCE.getPlugin().getLogger().info(decodedStrings[4] + player.getName() + decodedStrings[5]);
   }

   /**
    * Builds the string table read by index throughout the class; adding or reordering entries
    * shifts every index in use.
    */
   private static final void initStrings() {
      decodedStrings = new String[]{
            StringDecoder.decode("", -398931651),
            StringDecoder.decode("", -1722566329),
            StringDecoder.decode("", 1001907419),
            StringDecoder.decode("", -629666266),
            StringDecoder.decode("", 315256365),
            StringDecoder.decode("", 1428593039),
            StringDecoder.decode("", 215757888),
            StringDecoder.decode("", -2116842863),
            StringDecoder.decode("", -1969898295),
            StringDecoder.decode("", 1792156968),
            StringDecoder.decode("", 1360762377)};
   }

   /**
    * Returns a fixed integer as its fallback, so callers cannot tell it apart from a real port.
    */
   public final int getPort() {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return -437455222;
      }

      return toPlugin(PluginContext.INSTANCE.getPlugin()).getServer().getPort();
   }

   /**
    * Returns true as its fallback, so a tripped guard reports any plugin as loaded.
    */
   public final boolean isPluginLoaded(String name) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return true;
      }

      Plugin plugin = toPlugin(PluginContext.INSTANCE.getPlugin()).getServer().getPluginManager().getPlugin(name);
      return plugin != null;
   }

   /**
    * Returns the chat text, or the command line for a command event; any other event goes through
    * unsupported.
    */
   public final String getChatMessage(Object event) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return null;
      }

      String message;
      if(event instanceof AsyncPlayerChatEvent) {
         message = ((AsyncPlayerChatEvent)event).getMessage();
      } else {
         // If the guard trips inside unsupported, NothingValueException is thrown in place of
         // UnsupportedEventException.
         if(!(event instanceof PlayerCommandPreprocessEvent)) {
            this.unsupported(event);
            throw new NothingValueException();
         }

         message = ((PlayerCommandPreprocessEvent)event).getMessage();
      }

      return message;
   }

   /**
    * Looks up by UUID through the plugin's server and returns the player as a plain Object.
    */
   public final Object getOfflinePlayer(UUID uuid) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return null;
      }

      return toPlugin(PluginContext.INSTANCE.getPlugin()).getServer().getOfflinePlayer(uuid);
   }

   /**
    * Returns false as its fallback, which makes sendPluginMessage try to register the channel.
    */
   public final boolean isChannelRegistered(String channelName) {
      String guard = RuntimeGuard.check();
      boolean disabled = bypass;
      if(guard != null || disabled) {
         return false;
      }

      return toPlugin(PluginContext.INSTANCE.getPlugin()).getServer().getMessenger()
            .isOutgoingChannelRegistered(toPlugin(PluginContext.INSTANCE.getPlugin()), channelName);
   }

   /**
    * The static initializer sets this to true, so it is false only after an explicit
    * setReady(false).
    */
   public static void setReady(boolean value) {
      ready = value;
   }

   /** The BungeeCord channel that sendPluginMessage sends on (its name is hidden); the message bus uses it too. */
   static String channel() {
      return decodedStrings[3];
   }

   public static boolean isReady() {
      return ready;
   }

   /**
    * Returns the inverse of isReady.
    */
   public static boolean isDisabled() {
      boolean disabled;
      if(!isReady()) {
         disabled = true;
         return disabled;
      } else {
         disabled = false;
         return disabled;
      }
   }
}
