/*
 * Builds a Permission record from a PlayerIdentity's name and UUID, but only when
 * StringHelper.getStrings() is non-null and disabled is false. It also keeps a static code. The
 * static initializer replaces a nonzero code with 122, but the field starts at zero, so the code
 * is still zero after class load.
 */
package welsara;

import java.util.Date;
import java.util.UUID;

final class RecordFactory {
   protected static boolean disabled;
   private static int code;

   public static final Permission createRecord(PlayerIdentity identity) {
      String[] strings = StringHelper.getStrings();
      boolean disabled = RecordFactory.disabled;
      if (strings != null && !disabled && !disabled) {
         String name = identity.getName();
         Preconditions.checkNotNull(name);
         UUID uuid = identity.getUuid();
         Preconditions.checkNotNull(uuid);
         // The UUID is stored in string form, the third argument is null, and the date is the time
         // of creation.
         return new Permission(name, uuid.toString(), null, new Date());
      } else {
         return null;
      }
   }

   public static void setCode(int code) {
      RecordFactory.code = code;
   }

   public static int getCode() {
      return code;
   }

   public static int checkCode() {
      // Returns 102 while code is zero and 0 otherwise.
      return getCode() == 0 ? 102 : 0;
   }

   static {
      if (checkCode() == 0) {
         setCode(122);
      }

   }
}
