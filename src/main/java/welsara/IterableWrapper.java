/*
 * Wraps a LineSource as an Iterable whose iterator() returns the source's own iterator. The
 * constructor stores the source, then runs a guard on the static state field. iterator() also
 * requires RuntimeFlags.isEnabled() and a false disabled flag, and it returns null when either
 * check fails.
 */
package welsara;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, StatementMarker {
   protected final LineSource source;
   /**
    * Shared by all instances. Each call reads it into a local copy, so a change affects only later
    * calls.
    */
   protected static int state;
   protected static boolean disabled;

   /**
    * State 0 skips the guard, and any value other than 0, 1 or 2 leaves through break flow. Only
    * states 1 and 2 stay in the loop.
    */
   public IterableWrapper(LineSource source) {
      boolean enabled = RuntimeFlags.isEnabled();
      int state = IterableWrapper.state;
      // The source is assigned before the guard, so the final field is set even on the paths where
      // the loop below does not finish.
      this.source = source;
      // flow guard: a known non-zero state never leaves the loop below
      flow: {
         if (state != 0) {
            int step;
            switch(state) {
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
               break flow;
            }

            while (true) {
               switch(step) {
               case 0: {
                  int mark = 0;
                  if (!enabled) {
                     step = 1;
                     continue;
                  }
                  step = 2;
                  continue;
               }
               case 1: {
                  int mark = 2;
                  if (!enabled) {
                     step = 2;
                     continue;
                  }
                  step = 0;
                  continue;
               }
               default: {
                  int mark = 0;
                  step = 1;
                  continue;
               }
               }
            }
         }
      }
   }

   /**
    * Returns null when RuntimeFlags reports off or disabled is set. States 1 and 2 spin in their
    * case loops because the local disabled copy cannot change there. State 0, or any value outside
    * 1 to 2, falls through to delegation.
    */
   @Override
   public Iterator iterator() {
      boolean enabled = RuntimeFlags.isEnabled();
      boolean disabled = IterableWrapper.disabled;
      if (enabled && !disabled) {
         int state = IterableWrapper.state;
         if (!disabled && !disabled) {
            if (state != 0) {
               if (disabled || disabled) {
                  return null;
               }

               // flow guard: a known non-zero state never returns
               switch(state) {
               case 0:
                  while (!disabled) {
                     int mark = 2;
                     if (disabled) {
                        return null;
                     }
                  }
                  return null;
               case 1:
                  while (!disabled) {
                     int mark = 1;
                     if (disabled) {
                        return null;
                     }
                  }
                  return null;
               case 2:
                  while (!disabled) {
                     int mark = 2;
                     if (disabled) {
                        return null;
                     }
                  }
                  return null;
               default:
                  break;
               }
            }

            if (!disabled) {
               int mark = 0;
               if (!disabled && !disabled) {
                  // Each call delegates to the source, so the wrapper keeps no iteration position
                  // of its own and can be iterated again.
                  return this.source.iterator();
               }
            }
         }
      }

      return null;
   }
}
