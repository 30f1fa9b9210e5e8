/*
 * Wraps a source and a key so the value for that key is read from the source on each request,
 * through resolve or the Supplier-facing getValue. Both accessors use the same guard: they return
 * null without reading the source while ErrorReporter.getData() returns non-null or the static
 * disabled flag is set.
 */
package welsara;

final class LookupSource extends BaseSource implements Supplier {
   protected final Source source;
   protected final String key;
   protected static int state;
   protected static boolean disabled;

   public final String resolve() {
      boolean pending = ErrorReporter.getData() != null;
      boolean disabled = LookupSource.disabled;
      // The lookup is repeated on every call and nothing is kept here, so a changing source shows
      // its newest value.
      return pending || disabled || disabled ? null : this.source.get(this.key);
   }

   LookupSource(Source source, String key) {
      super(0);
      int[] codes = ErrorReporter.getData();
      int state = LookupSource.state;
      // Fields are assigned before the state check, so the early return for an unrecognized state
      // still leaves a complete object.
      this.source = source;
      this.key = key;
      if (state != 0) {
         int step;
         switch (state) {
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
         while (true) {
            switch (step) {
               case 0:
                  if (codes != null) {
                     Sentinel.check(new Sentinel[1]);
                     step = 1;
                     continue;
                  }
                  step = 2;
                  continue;
               case 1:
                  step = 2;
                  continue;
               default:
                  step = 0;
                  continue;
            }
         }
      }

   }

   @Override
   public Object getValue() {
      boolean pending = ErrorReporter.getData() != null;
      boolean disabled = LookupSource.disabled;
      return pending || disabled || disabled ? null : this.resolve();
   }
}
