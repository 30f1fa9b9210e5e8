/*
 * Immutable name, value and enabled flag whose getters depend on global state. While Environment's
 * tag is null or ready is set, getName and getValue return null and isEnabled returns true.
 */
package welsara;

final class ConfigEntry2 {

    private final boolean enabled;
    private final String name;
    private final String value;
    public final String getName() {
      String tag = Environment.getTag();
      if(tag == null || ready) {
         return null;
      }
      return name;
   }
    public final String getValue() {
      String tag = Environment.getTag();
      if(tag == null || ready) {
         return null;
      }
      return value;
   }

    public ConfigEntry2(boolean enabled, String name, String value) {
      this.enabled = enabled;
        this.name = name;
        this.value = value;
        // Constructing an entry while GroupSqlDatabase is inactive sets a non-null tag, which
        // every getter checks.
        if(!GroupSqlDatabase.isActive()) {
           Environment.setTag("");
      }
   }

    public final boolean isEnabled() {
      String tag = Environment.getTag();
      if(tag == null || ready) {
         return true;
      }
      return enabled;
   }

    protected static int state;
    protected static boolean ready;
}
