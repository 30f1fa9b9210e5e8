/*
 * Value object made of four strings: a group name, key, sub-key and suffix. equals and hashCode
 * both cover all four. Every accessor, toString, hashCode and equals first requires
 * Config3.getHandlers() to be null and disabled to be false. When that check fails, accessors and
 * toString return null, hashCode returns a fixed constant and equals returns false. The
 * constructor runs a guard on the static state field and then stores all four values.
 */
package welsara;

final class StorageKey {
   private final String groupName;
   private final String key;
   private final String subKey;
   private final String suffix;
   /**
    * Six entries loaded at class load; toString reads index 5.
    */
   private static String[] strings;
   protected static int state;
   protected static boolean disabled;

   static {
      initStrings();
   }

   public final String getKey() {
      Config2[] handlers = Config3.getHandlers();
      boolean disabled = StorageKey.disabled;
      return handlers == null && !disabled && !disabled ? this.key : null;
   }

   @Override
   public String toString() {
      Config2[] handlers = Config3.getHandlers();
      boolean disabled = StorageKey.disabled;
      // Joins groupName, a space, suffix, strings[5], key and a closing parenthesis. subKey does
      // not appear in the text.
      return handlers == null && !disabled && !disabled ? this.groupName + ' ' + this.suffix + strings[5] + this.key + ')' : null;
   }

   /**
    * Folds the four fields with a multiplier of 31, in the same order equals compares them.
    * groupName and key have hashCode called on them directly, so they must be non-null. A null
    * subKey or suffix counts as 0. For example, with subKey and suffix null the result is (g*31 +
    * k)*961, and int overflow wraps.
    */
   @Override
   public int hashCode() {
      Config2[] handlers = Config3.getHandlers();
      boolean disabled = StorageKey.disabled;
      if (handlers == null && !disabled && !disabled) {
         int groupHash = this.groupName.hashCode();
         if (!disabled && !disabled) {
            int hash = groupHash * 31 + this.key.hashCode();
            if (!disabled) {
               return (hash * 31 + (this.subKey == null ? 0 : this.subKey.hashCode())) * 31 + (this.suffix == null ? 0 : this.suffix.hashCode());
            }
         }
      }

      // Returned when the gate fails, and it is the same constant for every key.
      return 617333456;
   }

   private static final void initStrings() {
      boolean disabled = StorageKey.disabled;
      if (!disabled) {
         // encoded string table
         strings = new String[]{StringCipher.decode("", 1578643832),
               StringCipher.decode("", -1576672495),
               StringCipher.decode("", -252970446),
               StringCipher.decode("", -574448638),
               StringCipher.decode("", -1269800229),
               StringCipher.decode("", -1112277077)};
      }
   }

   public final String getSubKey() {
      Config2[] handlers = Config3.getHandlers();
      boolean disabled = StorageKey.disabled;
      return handlers == null && !disabled && !disabled ? this.subKey : null;
   }

   /**
    * State 0 skips the guard, and values outside 0 to 3 break out of it. States 1, 2 and 3 cycle
    * through the steps whether getHandlers returns null or not, so they never leave the loop.
    */
   public StorageKey(String groupName, String key, String subKey, String suffix) {
      Config2[] handlers = Config3.getHandlers();
      int state = StorageKey.state;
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
            case 3:
               step = 3;
               break;
            default:
               break flow;
            }

            while (true) {
               switch(step) {
               case 0: {
                  int mark = 2;
                  if (handlers != null) {
                     step = 1;
                     continue;
                  }
                  step = 0;
                  continue;
               }
               case 1: {
                  int mark = 1;
                  if (handlers != null) {
                     step = 2;
                     continue;
                  }
                  step = 0;
                  continue;
               }
               case 2: {
                  int mark = 0;
                  if (handlers != null) {
                     step = 3;
                     continue;
                  }
                  step = 1;
                  continue;
               }
               default: {
                  int mark = 0;
                  step = 2;
                  continue;
               }
               }
            }
         }
      }

      this.groupName = groupName;
      this.key = key;
      this.subKey = subKey;
      this.suffix = suffix;
   }

   /**
    * Compares groupName, key, subKey and suffix in that order with Preconditions.areEqual and
    * stops at the first difference. An identical reference returns true before any field is
    * compared. An object that is not a StorageKey, including null, gives false.
    */
   @Override
   public boolean equals(Object o) {
      Config2[] handlers = Config3.getHandlers();
      boolean disabled = StorageKey.disabled;
      if (handlers == null && !disabled) {
         int state = StorageKey.state;
         if (!disabled && !disabled) {
            if (this == o) {
               if (!disabled) {
                  return true;
               }
            } else if (!disabled) {
               if (!(o instanceof StorageKey)) {
                  if (!disabled) {
                     return false;
                  }
               } else if (!disabled) {
                  StorageKey other = (StorageKey)o;
                  if (!disabled) {
                     if (!Preconditions.areEqual(this.groupName, other.groupName)) {
                        if (!disabled) {
                           return false;
                        }
                     } else if (!disabled) {
                        if (!Preconditions.areEqual(this.key, other.key)) {
                           if (!disabled) {
                              return false;
                           }
                        } else if (!disabled) {
                           if (!Preconditions.areEqual(this.subKey, other.subKey)) {
                              if (!disabled) {
                                 return false;
                              }
                           } else if (!disabled) {
                              if (!Preconditions.areEqual(this.suffix, other.suffix)) {
                                 if (!disabled) {
                                    return false;
                                 }
                              } else if (!disabled) {
                                 return true;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return false;
   }

   public final String getGroupName() {
      Config2[] handlers = Config3.getHandlers();
      boolean disabled = StorageKey.disabled;
      return handlers == null && !disabled && !disabled ? this.groupName : null;
   }
}
