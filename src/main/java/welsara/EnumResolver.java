/*
 * Maps ContextType values to CommandType values and looks up CommandType entries by position.
 * mapType gives a plain or an alternate CommandType for PRIMARY, SECONDARY and TERTIARY, reports
 * and rejects UNSUPPORTED, and throws LiteException for any other value. mapType$default lets
 * callers leave out the alternate flag through a bit mask and then delegates to mapType. All three
 * methods return null when their ContextType gate or the static blocked flag stops them.
 */
package welsara;

final class EnumResolver {
   protected static int branchState;
   protected static boolean blocked;

   public final CommandType mapType(ContextType type, boolean alternate) {
      boolean enabled = ContextType.isEnabled();
      boolean blocked = EnumResolver.blocked;
      if (enabled && !blocked) {
         int state = EnumResolver.branchState;
         if (state >= 1 && state <= 3) {
            // never returns while the resolver is in one of these states
            while (true) {
            }
         }

         // The same three constants map to the plain CommandType here and to the alternate one in
         // the switch below.
         if (!alternate) {
            switch (type) {
            case PRIMARY:
               return CommandType.PRIMARY;
            case SECONDARY:
               return CommandType.SECONDARY;
            case TERTIARY:
               return CommandType.TERTIARY;
            case UNSUPPORTED:
               // ErrorReporter.fail runs first, and AccessDeniedException is then thrown whether
               // or not fail returns.
               ErrorReporter.fail();
               throw new AccessDeniedException();
            default:
               throw new LiteException();
            }
         }

         switch (type) {
         case PRIMARY:
            return CommandType.PRIMARY_ALTERNATE;
         case SECONDARY:
            return CommandType.SECONDARY_ALTERNATE;
         case TERTIARY:
            return CommandType.TERTIARY_ALTERNATE;
         case UNSUPPORTED:
            ErrorReporter.fail();
            throw new AccessDeniedException();
         default:
            throw new LiteException();
         }
      }

      // Callers get null when the gate is closed, so they must handle null as well as the
      // exceptions above.
      return null;
   }

   public final CommandType valueAt(int index) {
      boolean suspended = ContextType.isDisabled();
      boolean blocked = EnumResolver.blocked;
      if (!suspended && !blocked) {
         int state = EnumResolver.branchState;
         CommandType[] values = CommandType.all();
         // An index at or past the array length gives null rather than an exception. With three
         // values, index 3 returns null. A negative index is not checked here and throws
         // ArrayIndexOutOfBoundsException.
         if (values.length <= index) {
            if (state >= 1 && state <= 4) {
               // never returns while the resolver is in one of these states
               while (true) {
               }
            }

            return null;
         }

         return values[index];
      }

      return null;
   }

   private EnumResolver() {
   }

   // Falls back to alternate = false when bit 2 of the mask is set.
   public static CommandType mapType$default(EnumResolver resolver, ContextType type, boolean alternate, int mask, Object marker) {
      boolean suspended = ContextType.isDisabled();
      boolean blocked = EnumResolver.blocked;
      if (!suspended && !blocked) {
         int state = EnumResolver.branchState;
         if (state >= 1 && state <= 2) {
            // never returns while the resolver is in one of these states
            while (true) {
            }
         }

         // With mask 2 or 3, alternate is forced to false. With mask 0 or 1, the caller's value is
         // kept. The marker argument is ignored.
         if ((mask & 2) != 0) {
            alternate = false;
         }

         // The call goes to the given resolver, so a null resolver throws NullPointerException.
         return resolver.mapType(type, alternate);
      }

      return null;
   }

   /**
    * Only delegates to the private constructor and does not use the marker.
    */
   public EnumResolver(SyntheticMarker marker) {
      this();
   }
}
