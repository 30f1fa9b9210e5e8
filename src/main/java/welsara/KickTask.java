/*
 * Runnable that kicks one player with a given message. It does nothing if the plugin is stopping
 * or the static flag is set.
 */
package welsara;

import org.bukkit.entity.Player;

final class KickTask implements Runnable {
   KickTask(SenderAdapter senderAdapter, Player target, String reason) {
       sender = senderAdapter;
       player = target;
       message = reason;
   }
   protected final SenderAdapter sender;
   protected static int state;
   protected final Player player;
   protected final String message;
    @Override
   public void run() {
      boolean stopping = BukkitPlugin.isStopping();
      if (!stopping && !flag) {
         player.kickPlayer(message);
      }
   }
    protected static boolean flag;
}
