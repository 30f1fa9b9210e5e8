/*
 * Holds an argument array and, when run, passes args[0] and args[1] to Core.dispatcher.dispatch
 * along with two strings decoded when the class loads. Static state is shared by every instance:
 * the static block sets counter to 54 and creates a four-slot pool, and the mode and halted flags
 * control every method. When pool is null or halted is set, run, report and getArgs stop early.
 * The constructor and run loop forever for modes 1 and 2.
 */
package welsara;

public final class ArgsTask implements Runnable {
   private static final void initNames() {
      if (halted) {
         return;
      }

      // names[0] becomes the first argument of dispatch in report and names[1] the third, so the
      // order here must match.
      names = new String[]{StringDecoder.decode("", -1207070583), StringDecoder.decode("", -163022043)};
      if (halted) {
         return;
      }
   }

   @Override
   public void run() {
      // Pool and halted are copied into locals, so a later change to the static halted flag does
      // not affect this call.
      ArgsTask[] tasks = getPool();
      boolean halted = ArgsTask.halted;
      if (tasks == null || halted) {
         return;
      }

      int mode = ArgsTask.mode;

      // Modes 1 and 2 never return.
      if (mode == 1 || mode == 2) {
         while (!halted) {
         }

         return;
      }

      this.report();
   }

   /**
    * args is stored before mode is checked. Mode 0 ends the constructor there, mode 3 or above
    * returns through the default branch, and modes 1 and 2 enter a loop with no exit.
    */
   public ArgsTask(Object[] args) {
      ArgsTask[] tasks = getPool();
      int mode = ArgsTask.mode;

      this.args = args;
      if (mode == 0) {
         return;
      }

      int step;
      switch (mode) {
         case 0:
            step = 0;
            break;
         case 1:
            step = 1;
            break;
         case 2:
            step = 2;
            break;
         default:
            return;
      }

      while(true) {
         switch (step) {
            case 0:
               if (tasks == null) {
                  // pool() is 1 only when counter is 0. After the static block sets counter to 54,
                  // pool() is 0, so this writes 0 + 1 = 1.
                  setCounter(pool() + 1);
                  step = 1;
                  continue;
               }

               step = 0;
               continue;
            case 1:
               step = tasks == null ? 2 : 0;
               continue;
            default:
               step = 0;
         }
      }
   }

   private final int report() {
      ArgsTask[] tasks = getPool();
      boolean halted = ArgsTask.halted;
      if (tasks == null || halted) {
         // report returns 512045306 on each early exit and 0 after dispatching, and run discards
         // the result.
         return 512045306;
      }

      int mode = ArgsTask.mode;

      // args must hold at least two elements with a String at index 0, otherwise this cast or the
      // index read below throws.
      String key = (String)this.args[0];

      // Modes 1 to 4 never return.
      if (mode >= 1 && mode <= 4) {
         while (!halted) {
         }

         return 512045306;
      }

      Core.dispatcher.dispatch(names[0], key, names[1], new Object[]{this.args[1]});
      return 0;
   }

   public final Object[] getArgs() {
      // Null comes back whenever pool is missing or halted is set, so callers must handle null.
      if (getPool() == null || halted || halted) {
         return null;
      }

      return this.args;
   }

   private final Object[] args;
   private static String[] names;
   protected static int mode;
   protected static boolean halted;

   static {
      // counter starts at 54, so pool() returns 0 until something sets counter to 0.
      setCounter(54);
      if (getPool() == null) {
         // The pool is created so that getPool is non-null and the instance methods get past their
         // null checks.
         setPool(new ArgsTask[4]);
      }

      initNames();
   }

   public static void setCounter(int counter) {
      ArgsTask.counter = counter;
   }

   public static int getCounter() {
      return counter;
   }

   public static int pool() {
      // Turns counter into a 0 or 1 flag: 1 only when counter is 0, so 54 gives 0.
      return getCounter() == 0 ? 1 : 0;
   }

   public static void setPool(ArgsTask[] pool) {
      ArgsTask.pool = pool;
   }

   public static ArgsTask[] getPool() {
      return pool;
   }

   private static int counter;
   private static ArgsTask[] pool;
}
