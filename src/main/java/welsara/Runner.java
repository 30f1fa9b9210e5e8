/*
 * A Runnable that calls database.update with the session and autoCommit fixed at construction. run
 * skips the update when Storage.getFlags() is null or halted is set. Phase 1 or 2 makes both the
 * constructor and run loop without end.
 */
package welsara;

final class Runner implements Runnable {
   protected final ConfigProvider database;
   protected final Storage session;
   protected final boolean autoCommit;
   protected static int phase;
   protected static boolean halted;

   @Override
   public final void run() {
      int[] flags = Storage.getFlags();
      boolean halted = Runner.halted;
      if (flags == null || halted) {
         return;
      }

      int phase = Runner.phase;

      // Phases 1 and 2 never return.
      if (phase == 1 || phase == 2) {
         while (!halted) {
         }

         return;
      }

      // The second argument is always true, so only autoCommit differs between Runner instances.
      this.database.update(this.session, true, this.autoCommit);
   }

   Runner(ConfigProvider database, Storage session, boolean autoCommit) {
      int[] flags = Storage.getFlags();
      int phase = Runner.phase;

      // Phases 1 and 2 never leave this loop.
      if (phase == 1 || phase == 2) {
         int step = phase;
         while(true) {
            switch (step) {
               case 0:
                  step = flags == null ? 1 : 0;
                  continue;
               case 1:
                  step = flags == null ? 2 : 0;
                  continue;
               default:
                  step = 1;
            }
         }
      }

      // These fields are assigned only when phase is neither 1 nor 2.
      this.database = database;
      this.session = session;
      this.autoCommit = autoCommit;
   }
}
