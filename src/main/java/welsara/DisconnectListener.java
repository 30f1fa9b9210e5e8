/*
 * Handles player disconnects: each one removes the player from the plugin and raises the peak
 * stored in Config2 if the current online count is higher. refresh attaches and registers this
 * listener only when the plugin's mode is 1 and throws IllegalArgumentException with the first
 * prepared message otherwise. unregister removes the listener again. Every entry point does
 * nothing unless KeyManager returns keys and the static blocked flag is clear.
 */
package welsara;

import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.event.EventHandler;

@Registration(
   value = 1
)
public final class DisconnectListener extends PlayerCounter implements PluginListener {
   private static String[] messages;
   protected static int branchState;
   protected static boolean blocked;

   static {
      initMessages();
   }

   @EventHandler
   public final void onPlayerDisconnect(PlayerDisconnectEvent event) {
      String keys = KeyManager.getKeys();
      boolean blocked = DisconnectListener.blocked;
      if (keys != null && !blocked) {
         int state = DisconnectListener.branchState;
         if (state >= 1 && state <= 5) {
            // never returns while the listener is in one of these states
            while (true) {
            }
         }

         // The player is removed before the peak is updated, so the online count is read after
         // this removal.
         plugin.removePlayer(event.getPlayer());
         Config2 config = plugin.getComponent(Config2.class);
         // The peak only grows. With a stored peak of 40 and 35 online it stays 40, and with 45
         // online it becomes 45.
         config.setPeak(Math.max(config.getPeak(), Counter3.INSTANCE.getOnlineCount()));
      }
   }

   public DisconnectListener(Plugin2 plugin) {
      super(plugin);
   }

   @Override
   public void refresh() {
      String keys = KeyManager.getKeys();
      boolean blocked = DisconnectListener.blocked;
      if (keys == null || blocked) {
         return;
      }

      if (this.plugin.getMode() != 1) {
         String message = messages[0];
         throw new IllegalArgumentException(message.toString());
      }

      // The listener attaches itself to the plugin before it registers for events.
      this.plugin.attach(this);
      this.plugin.registerListeners(new Listenable[]{this});
   }

   @Override
   public void unregister() {
      String keys = KeyManager.getKeys();
      boolean blocked = DisconnectListener.blocked;
      if (keys == null || blocked) {
         return;
      }

      int state = DisconnectListener.branchState;
      // Listeners are unregistered before the state check, so the removal still happens when the
      // call then stalls.
      this.plugin.unregisterListeners(new Listenable[]{this});
      if (state >= 1 && state <= 2) {
         // never returns while the listener is in one of these states
         while (true) {
         }
      }
   }

   private static final void initMessages() {
      boolean blocked = DisconnectListener.blocked;
      if (!blocked) {
         messages = new String[]{StringDecoder.decode("", -1935157418)};
      }
   }
}
