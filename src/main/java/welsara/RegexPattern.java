/*
 * Serializable holder of a regex source string and its flags. matches compiles the pattern on
 * every call and tests it against the whole input. resolve wraps a compiled Pattern in a
 * PatternHolder when StringUtils.getCodes() is non-null and disabled is false, and otherwise
 * returns null. The static initializer fills a two-entry string table before any constructor runs,
 * and the constructor and resolve use those entries in their null checks.
 */
package welsara;

import java.io.Serializable;
import java.util.regex.Pattern;

final class RegexPattern implements Serializable {
   private final String pattern;
   private final int flags;
   private static final long serialVersion;
   protected static final UtilityHolder EMPTY;
   private static String[] strings;
   protected static int level;
   protected static boolean disabled;

   private final Object resolve() {
      int[] ints = StringUtils.getCodes();
      boolean disabled = RegexPattern.disabled;
      if (ints != null && !disabled && !disabled) {
         // Uses the stored flags, so the holder's Pattern behaves the same way as matches does.
         Pattern compiled = Pattern.compile(this.pattern, this.flags);
         Preconditions.checkNotNullExpressionValue(compiled, strings[0]);
         return new PatternHolder(compiled);
      } else {
         return null;
      }
   }

   /**
    * Two entries: index 1 goes to the constructor's parameter check and index 0 goes to resolve's
    * result check.
    */
   private static final void loadStrings() {
      boolean disabled = RegexPattern.disabled;
      if (!disabled) {
         // encoded string table
         strings = new String[]{StringCipher.decode("", -906735938), StringCipher.decode("", -1300719316)};
      }
   }

   static {
      serialVersion = 0L;
      boolean disabled = RegexPattern.disabled;
      if (!disabled) {
         loadStrings();
      }

      // EMPTY wraps null and is created whether or not the string table was loaded.
      EMPTY = new UtilityHolder(null);
   }

   /**
    * Flags default to 0, which means no Pattern flags are set.
    */
   public RegexPattern(String pattern) {
      this(pattern, 0);
   }

   /**
    * Compiles the pattern again on each call. Matcher.matches requires the entire input to match,
    * so a match on only a prefix or substring gives false.
    */
   public final boolean matches(CharSequence input) {
      return Pattern.compile(this.pattern, this.flags).matcher(input).matches();
   }

   /**
    * Level 0 skips the guard, and values outside 0 to 3 break out of it. Levels 1, 2 and 3 stay in
    * the loop.
    */
   public RegexPattern(String pattern, int flags) {
      int[] ints = StringUtils.getCodes();
      boolean disabled = RegexPattern.disabled;
      int level = RegexPattern.level;
      // flow guard: a known non-zero level never leaves the loop below
      flow: {
         if (level != 0) {
            int step;
            switch(level) {
            case 0:
               step = 0;
               break;
            case 1:
               step = 1;
               break;
            case 2:
               step = 2;
               break;
            case 3:
               step = 3;
               break;
            default:
               break flow;
            }

            while (true) {
               switch(step) {
               case 0: {
                  int mark = 0;
                  if (ints == null) {
                     step = 1;
                     continue;
                  }
                  step = 2;
                  continue;
               }
               case 1: {
                  int mark = 0;
                  step = 2;
                  continue;
               }
               case 2: {
                  int mark = 0;
                  if (ints == null) {
                     step = 3;
                     continue;
                  }
                  step = 0;
                  continue;
               }
               default: {
                  int mark = 3;
                  step = 2;
                  continue;
               }
               }
            }
         }
      }

      // Runs after the guard, so a null pattern is rejected before either field is assigned.
      Preconditions.checkNotNullParameter(pattern, strings[1]);
      this.pattern = pattern;
      this.flags = flags;
   }
}
