/*
 * A permission check that collects into a shared list the CommandInfo of each TARGET command whose
 * value equals its channel.
 */
package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

final class CollectingListener implements PermissionCheck {
   protected final String channel;
   protected final CopyOnWriteArrayList sink;
   protected final ConnectionTestTask owner;

   @Override
   public boolean accept(CommandInfo info, CommandType type, String value) {
      // Once Config reports ready, every command is rejected and nothing more is collected.
      if (Config.isReady()) {
         return false;
      }

      // value is dereferenced only for TARGET commands; a null info is skipped, but the command is
      // still accepted.
      if (type == CommandType.TARGET && value.equals(this.channel)) {
         if (info != null) {
            this.sink.add(info);
         }
      }

      return true;
   }

   CollectingListener(ConnectionTestTask owner, String channel, CopyOnWriteArrayList sink) {
      this.owner = owner;
      this.channel = channel;
      this.sink = sink;
   }
}
