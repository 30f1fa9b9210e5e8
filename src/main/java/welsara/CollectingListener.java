package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

final class CollectingListener implements PermissionCheck {
   protected final String channel;
   protected final CopyOnWriteArrayList sink;
   protected final ConnectionTestTask owner;

   @Override
   public boolean accept(CommandInfo info, CommandType severity, String prefix) {
      if (Config.isReady()) {
         return false;
      }

      if (severity == CommandType.TARGET && prefix.equals(this.channel)) {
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
