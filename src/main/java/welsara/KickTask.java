package welsara;

import org.bukkit.entity.Player;

final class KickTask implements Runnable {
   KickTask(SenderAdapter sec, Player p, String m) {
       plugin = sec;
       player = p;
       message = m;
   }
   protected final SenderAdapter plugin;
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
