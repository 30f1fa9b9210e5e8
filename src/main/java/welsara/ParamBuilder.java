/*
 * Builds a key=value assignment and hands it to StringSequence.formatAssignment together with the
 * separator. The value is one of two stored strings, chosen by comparing a setting read from the
 * registered Config2 with a third stored string. Every path returns null while
 * StringSequence.state() is 0.
 */
package welsara;

final class ParamBuilder {
   private static String[] paramNames;
   private static boolean active;

   static {
      if (!isInactive()) {
         setActive(true);
      }
      initParamNames();
   }

   private static final void initParamNames() {
      paramNames = new String[]{StringDecoder.decode("", -567177054), StringDecoder.decode("", 980299705), StringDecoder.decode("", -122096352), StringDecoder.decode("", -308770892), StringDecoder.decode("", 138489773), StringDecoder.decode("", 640506749)};
   }

   private static final String readSetting() {
      if (StringSequence.state() != 0) {
         // The result of find is used without a null check, so a Config2 must be registered
         // whenever the state is non-zero.
         Config2 config = ComponentRegistry.instance.get().find(Config2.class);
         return config.getSettings().getValue();
      }
      return null;
   }

   public static final String appendParam(String separator, String key) {
      if (StringSequence.state() == 0) {
         return null;
      }

      // Both arguments are validated before the setting is read, so invalid input fails before the
      // registry lookup.
      StringSequence.validateKeyValue(separator, key);
      String setting = readSetting();
      // the configured setting selects which of the two values is written for the key
      String value;
      if (Preconditions.checkEquals(setting, paramNames[0])) {
         value = paramNames[1];
      } else {
         value = paramNames[2];
      }

      // For example, key "id" with chosen value V produces "id=V" before formatting.
      return StringSequence.formatAssignment(separator, (new StringBuilder()).append(key).append('=').append(value).toString());
   }

   public static void setActive(boolean active) {
      ParamBuilder.active = active;
   }

   public static boolean isActive() {
      return active;
   }

   public static boolean isInactive() {
      if (!isActive()) {
         return true;
      }
      return false;
   }
}
