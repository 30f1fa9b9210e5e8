/*
 * Joins the elements of an object array into one string with a delimiter, using
 * ArrayStrings.joinToString, and returns null when StringHelper has no names.
 */
package welsara;

final class JoinHelper {
   private static String[] names;

   static {
      if (getNames() != null) {
         setNames(new String[5]);
      }
   }

   /**
    * The marker parameter only sets this public constructor apart; it hands off to the private
    * no-argument constructor.
    */
   public JoinHelper(ConstructorMarker marker) {
      this();
   }

   public final String join(Object[] fields, String delimiter) {
      if (StringHelper.getNames() == null) {
         return null;
      }
      return ArrayStrings.joinToString(fields, delimiter, null, null, 0, null, null, 62, null);
   }

   private JoinHelper() {
   }

   public static void setNames(String[] names) {
      JoinHelper.names = names;
   }

   public static String[] getNames() {
      return names;
   }
}
