/*
 * Supplies the online player list, reading it directly on the server's primary thread and, on
 * other threads, from a per-thread soft-referenced snapshot or by scheduling the read through
 * BukkitCompat.runSync and waiting for the result. The static initializer looks up a Bukkit method
 * named by methodNames and keeps it only when its return type cannot hold a Collection;
 * fetchOnlinePlayers then calls it reflectively, otherwise it uses Bukkit.getOnlinePlayers.
 * listPlayers wraps each player through the plugin. Each method first checks RuntimeGuard.getKey()
 * and returns early when it is non-null.
 */
package welsara;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import lombok.SneakyThrows;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

final class OnlinePlayerCache extends DebugLog implements EntryFactory {
   /**
    * Freshness window used by listPlayers; countPlayers passes its own 4000 ms window instead.
    */
   private static final long cacheMillis = 100L;
   private static final Player[] EMPTY_PLAYERS;
   private static Method onlinePlayersMethod;
   private static final boolean hasOnlinePlayersMethod;
   private static final Callable fallbackFactory;
   private final ThreadLocal localCache = new ThreadCache(this);
   private static String[] methodNames;
   protected static int mode;
   protected static boolean disabled;

   static {
      initMethodNames();
      EMPTY_PLAYERS = new Player[0];
      fallbackFactory = new OnlinePlayersCallable();
      try {
         // Any lookup failure aborts class initialization with a RuntimeException.
         Method onlinePlayers = Bukkit.class.getMethod(methodNames[0]);
         // Only kept when the server API returns an array instead of a Collection
         if (!onlinePlayers.getReturnType().isAssignableFrom(Collection.class)) {
            onlinePlayersMethod = onlinePlayers;
         } else {
            onlinePlayersMethod = null;
         }
         hasOnlinePlayersMethod = onlinePlayersMethod != null;
      } catch (Throwable e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public int countPlayers() {
      if (RuntimeGuard.getKey() != null) {
         return -650447882;
      }

      return this.getPlayers(true, 4000L).length;
   }

   /**
    * Reached when the scheduled read is cancelled; the error is reported and an empty array keeps
    * callers from getting null.
    */
   private final Player[] fallbackPlayers(CancellationException e) {
      if (RuntimeGuard.getKey() != null) {
         return null;
      }

      this.plugin.get(Config2.class).report(e, 0);
      return EMPTY_PLAYERS;
   }

   private static final void initMethodNames() {
      methodNames = new String[]{StringDecoder.decode("", 891140505)};
   }

   public OnlinePlayerCache(Plugin2 plugin) {
      super(plugin);
   }

   @Override
   public void unregister() {
      if (RuntimeGuard.getKey() != null) {
         return;
      }
   }

   @Override
   public void refresh() {
      String key = RuntimeGuard.getKey();
      if (key != null) {
         return;
      }

      this.plugin.attach(this);
   }

   @SneakyThrows
   public static Player[] fetchOnlinePlayers() {
      if (RuntimeGuard.getKey() != null) {
         return null;
      }

      if (hasOnlinePlayersMethod) {
         return (Player[]) onlinePlayersMethod.invoke(null);
      }

      Collection onlinePlayers = Bukkit.getOnlinePlayers();
      if (onlinePlayers.isEmpty()) {
         return EMPTY_PLAYERS;
      }

      // The empty case is skipped so the shared EMPTY_PLAYERS is returned rather than a new
      // zero-length array.
      return (Player[]) onlinePlayers.toArray(EMPTY_PLAYERS);
   }

   @Override
   public CommandSender2[] listPlayers() {
      if (RuntimeGuard.getKey() != null) {
         return null;
      }

      Player[] players = this.getPlayers(true, cacheMillis);
      int length = players.length;
      if (length == 0) {
         return CommandSender2.EMPTY;
      }

      CommandSender2[] values = new CommandSender2[length];
      for (int i = 0; i < length; ++i) {
         values[i] = this.plugin.wrapPlayer(players[i]);
      }

      return values;
   }

   @SneakyThrows
   public Player[] getPlayers(boolean useCache, long maxAge) {
      if (RuntimeGuard.getKey() != null) {
         return null;
      }

      // On the primary thread the live list is read directly and the cache is bypassed.
      if (BukkitCompat.INSTANCE.isPrimaryThread()) {
         return fetchOnlinePlayers();
      }

      if (useCache) {
         TimedReference entry = (TimedReference) this.localCache.get();
         long now = System.currentTimeMillis();
         long timestamp = entry.timestamp;
         // Reuse the cached array while it is still fresh and not yet collected
         if (now - timestamp < maxAge && now >= timestamp) {
            Player[] cached = (Player[]) entry.reference.get();
            if (cached != null) {
               return cached;
            }
         }

         // Recursing with useCache false takes the scheduled path below, so the maxAge passed here
         // has no effect.
         Player[] players = this.getPlayers(false, 100L);
         entry.reference.clear();
         entry.reference = new SoftReference<>(players);
         // The timestamp is the time taken before the fetch, so the entry's age includes the
         // fetch's duration.
         entry.timestamp = now;
         return players;
      }

      try {
         // Blocks until the primary thread runs fallbackFactory; exceptions other than
         // cancellation propagate unchecked through SneakyThrows.
         return (Player[]) BukkitCompat.INSTANCE.runSync(fallbackFactory).get();
      } catch (CancellationException e) {
         return this.fallbackPlayers(e);
      }
   }
}
