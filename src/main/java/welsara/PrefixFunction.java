/*
 * Prepends a fixed prefix to a string, and serves as an Action whose apply casts its argument to
 * String and delegates to withPrefix. Both methods return null while StringUtils.flags() is null.
 */
package welsara;

final class PrefixFunction extends BaseSource implements Action {
   private static String[] strings;
   protected final String prefix;

   static {
      initStrings();
   }

   PrefixFunction(String prefix) {
      super(1);
      this.prefix = prefix;
   }

   public final String withPrefix(String value) {
      if (StringUtils.flags() == null) {
         return null;
      }
      Checks.checkParameter(value, strings[0]);
      return this.prefix + value;
   }

   @Override
   public Object apply(Object value) {
      if (StringUtils.flags() == null) {
         return null;
      }
      return this.withPrefix((String)value);
   }

   private static final void initStrings() {
      strings = new String[]{StringCipher.decode("", 1021601235)};
   }
}
