/*
 * Wraps StringSearch.findFirstOf over a fixed item list and case setting, turning its pair result
 * into a pair of the first element and the length of the matched string. apply casts its two
 * arguments to CharSequence and Number and calls find.
 */
package welsara;

import java.util.List;

final class SequenceMatcher extends FunctionBase implements BinaryFunction {
   protected final List items;
   protected final boolean caseSensitive;
   private static String[] strings;
   protected static boolean disabled;

   static {
      initStrings();
   }

   private static final void initStrings() {
      boolean disabled = SequenceMatcher.disabled;
      if (!disabled) {
         strings = new String[]{StringCodec.decode("", -1167263361)};
         if (!disabled) {
            return;
         }
      }
   }

   SequenceMatcher(List items, boolean caseSensitive) {
      super(2);
      boolean disabled = SequenceMatcher.disabled;
      this.items = items;
      this.caseSensitive = caseSensitive;
   }

   @Override
   public Object apply(Object first, Object second) {
      int[] table = StringUtils.table();
      boolean disabled = SequenceMatcher.disabled;
      if (table == null || disabled) {
         return null;
      }
      // Returns null without searching when StringUtils.table() is null or disabled is set; the
      // second argument may be any Number and is truncated by intValue, so 4.9 becomes 4.
      return this.find((CharSequence) first, ((Number) second).intValue());
   }

   public final PairValue find(CharSequence name, int offset) {
      // A null name throws here with strings[0] as its message, before any search.
      Preconditions.checkNotNull(name, strings[0]);
      PairValue result = StringSearch.findFirstOf(name, this.items, offset, this.caseSensitive, false);
      if (result != null) {
         // The second element is replaced by its length, so a result of (5, "ban") becomes (5, 3);
         // a second element that is not a String fails the cast.
         return PairFactory.newPair(result.first(), ((String) result.second()).length());
      }
      return null;
   }
}
