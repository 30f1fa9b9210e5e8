/*
 * Runnable that, when run, looks up one template by a decoded key in its owner's context. It sends
 * that template to the console with the subject placeholder filled from the owner's subject.
 */
package welsara;

final class NotifyTask implements Runnable {
   protected final NotifyRequest owner;
   private static String[] names;
   protected static int flowState;
   protected static boolean flowHalted;

   static {
      initNames();
   }

   private static final void initNames() {
      boolean halted = flowHalted;
      if(!halted) {
         names = new String[]{StringDecoder.decode("", 1929101103)};
      }
   }

   NotifyTask(NotifyRequest owner) {
      FlowSwitch.current();
      int state = flowState;
      this.owner = owner;
      if(state == 1 || state == 2) {
         // guard states 1 and 2 never leave this loop
         while(true) {
         }
      }
   }

   @Override
   public void run() {
      // Exits without sending when the switch value is zero or the halt flag is set.
      int flowValue = FlowSwitch.current();
      boolean halted = flowHalted;
      if(flowValue == 0 || halted) {
         return;
      }

      int state = flowState;
      if(state == 1 || state == 2) {
         // guard states 1 and 2 never leave this loop
         while(!halted) {
         }

         return;
      }

      // The array pairs the placeholder key with its replacement value.
      this.owner.context.templates().get(names[0]).send(this.owner.context.console(), new String[]{Placeholders.SUBJECT, this.owner.subject});
   }
}
