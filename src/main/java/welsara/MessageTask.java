/*
 * Carries a message to be sent later: the constructor captures a sink, a sender and a message, and
 * run passes the sender and the message's String form to the sink's send method. run sends only
 * when SinkRegistry.getSinks() returns null and halted is false; otherwise it does nothing. After
 * the fields are set, the constructor installs a one-slot sink array in SinkRegistry whenever
 * MessageSink.getGuard() returns null.
 */
package welsara;

final class MessageTask implements Runnable {
   protected final MessageSink sink;
   protected final CommandSender2 sender;
   protected final CharSequence message;
   protected static int route;
   protected static boolean halted;

   MessageTask(MessageSink sink, CommandSender2 sender, CharSequence message) {
      MessageSink[] sinks = SinkRegistry.getSinks();
      int route = MessageTask.route;
      this.sink = sink;
      this.sender = sender;
      l1: {
         // When route is 0 this block is skipped and the remaining field is assigned at once.
         if (route != 0) {
            switch (route) {
               case 0:
                  {
                     int marker = 2;
                  }
               case 1:
                  {
                     int marker = 1;
                  }
               case 2:
                  do {
                     int marker = 1;
                  } while (sinks == null);
                  break;
               case 3:
                  break;
               default:
                  break l1;
            }
            while (true) {
               int marker = 0;
            }
         }
      }
      this.message = message;
      if (MessageSink.getGuard() == null) {
         SinkRegistry.setSinks(new MessageSink[1]);
      }
   }

   @Override
   public void run() {
      MessageSink[] sinks = SinkRegistry.getSinks();
      boolean halted = MessageTask.halted;
      if (sinks == null && !halted) {
         int route = MessageTask.route;
         if (!halted && !halted) {
            // The CharSequence is converted when the task runs, not at construction, so a mutable
            // sequence such as a StringBuilder is sent with whatever content it holds at that
            // moment.
            this.sink.send(this.sender, this.message.toString());
            if (!halted && !halted) {
               l1: {
                  // After sending, the route value no longer changes what was sent.
                  if (route != 0) {
                     if (!halted && !halted) {
                        switch (route) {
                           case 0:
                              if (!halted) {
                                 int marker = 0;
                                 if (!halted) {
                                    break;
                                 }
                              }
                              return;
                           case 1:
                              break;
                           case 2:
                              if (!halted) {
                                 int marker = 0;
                                 if (!halted) {
                                    break;
                                 }
                              }
                              return;
                           default:
                              break l1;
                        }
                        while (!halted) {
                           int marker = 2;
                           if (halted) {
                              return;
                           }
                        }
                     }
                     return;
                  }
               }
               if (!halted) {
                  return;
               }
            }
         }
      }
   }
}
