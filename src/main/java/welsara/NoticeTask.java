/*
 * Holds a static string array shared through its getter and setter. When run finds that array
 * unset and initialized false, it schedules the shared ThrottledCheck instance.
 */
package welsara;

public final class NoticeTask extends BaseTask {
   protected static int state;
   protected static boolean initialized;
   private static String[] strings;

   static {
      if (getStrings() != null) {
         setStrings(new String[1]);
      }
   }

   @Override
   public void run() {
      String[] current = getStrings();
      if (current == null && !initialized) {
         this.getScheduler().schedule(ThrottledCheck.instance);
      }
   }

   public NoticeTask(Plugin2 plugin) {
      super(plugin);
   }

   public static void setStrings(String[] strings) {
      NoticeTask.strings = strings;
   }

   public static String[] getStrings() {
      return strings;
   }
}
