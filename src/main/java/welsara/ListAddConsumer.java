/*
 * Appends each string it receives to a list supplied by the caller; the field holds that same
 * list, so additions are visible to the caller. apply casts its argument to String and calls
 * accept, and both act only while Closeables.guard() returns null and disabled is clear.
 */
package welsara;

import java.util.ArrayList;

final class ListAddConsumer extends FunctionBase implements UnaryFunction {
   protected final ArrayList results;
   private static String[] strings;
   protected static int index;
   protected static boolean disabled;

   static {
      initStrings();
   }

   ListAddConsumer(ArrayList results) {
      super(1);
      boolean disabled = ListAddConsumer.disabled;
      this.results = results;
   }

   private static final void initStrings() {
      boolean disabled = ListAddConsumer.disabled;
      if (!disabled) {
         strings = new String[]{StringCodec.decode("", -1466380107)};
         if (!disabled) {
            return;
         }
      }
   }

   @Override
   public Object apply(Object value) {
      StringCodec[] guard = Closeables.guard();
      boolean disabled = ListAddConsumer.disabled;
      if (guard == null && !disabled) {
         accept((String) value);
         if (!disabled) {
            return Singleton.INSTANCE;
         }
      }
      return null;
   }

   public final void accept(String value) {
      StringCodec[] guard = Closeables.guard();
      boolean disabled = ListAddConsumer.disabled;
      if (guard == null && !disabled) {
         int index = ListAddConsumer.index;
         if (!disabled && !disabled) {
            // A null value throws here with strings[0] as its message before the list is touched,
            // so the list never receives null from this method.
            Preconditions.checkNotNull(value, strings[0]);
            if (!disabled && !disabled) {
               results.add(value);
               if (!disabled) {
                  return;
               }
            }
         }
      }
   }
}
