/*
 * Orders TimedRule objects by the Long value that each rule's timing yields for the Punishment
 * source given to the constructor. ValueOrder.compareNullable compares those values, so a rule may
 * yield null. The comparison runs only when ChatFilter supplies patterns and the static blocked
 * flag is clear. Otherwise compare returns a constant without looking at its arguments.
 */
package welsara;

import java.util.Comparator;

public final class Counter2 implements Comparator {
   protected final Punishment source;
   protected static int branchState;
   protected static boolean blocked;
   private static int key;

   static {
      if (getKey() != 0) {
         setKey(38);
      }

   }

   public Counter2(Punishment source) {
      this.source = source;
   }

   @Override
   public final int compare(Object first, Object second) {
      String[] patterns = ChatFilter.getPatterns();
      boolean blocked = Counter2.blocked;
      if (patterns != null && !blocked) {
         int state = Counter2.branchState;
         if (state >= 1 && state <= 9) {
            // never returns while the comparator is in one of these states
            while (true) {
            }
         }

         // Both arguments are cast to TimedRule, so an argument of any other type throws
         // ClassCastException.
         TimedRule left = (TimedRule)first;
         Long leftValue = left.getTiming().valueFor(this.source);
         TimedRule right = (TimedRule)second;
         Long rightValue = right.getTiming().valueFor(this.source);
         return ValueOrder.compareNullable(leftValue, rightValue);
      }

      return -1716541146;
   }

   public static void setKey(int value) {
      key = value;
   }

   public static int getKey() {
      return key;
   }

   public static int checkKey() {
      return getKey() != 0 ? 0 : 86;
   }
}
