/*
 * Parses text into a Double, returning null instead of throwing when the text fails the float
 * syntax pattern or Double.parseDouble rejects it. A halt flag and guard state can also cut the
 * call short.
 */
package welsara;

class LenientDoubleParser extends TextFunctions {
   private static String[] names;
   protected static int flowState;
   protected static boolean flowHalted;

   static {
      initNames();
   }

   @SinceVersion(version = "1.1")
   public static final Double parseOrNull(String str) {
      // Returns null early when no guard keys are available or the halt flag is set, before the
      // argument is even checked.
      int[] flowKeys = FlowGuard.keys();
      boolean halted = flowHalted;
      if(flowKeys == null || halted) {
         return null;
      }

      int state = flowState;
      NullChecks.checkParameter(str, names[5]);
      if(state >= 1 && state <= 11) {
         // guard states 1 to 11 never leave this loop
         while(!halted) {
         }

         return null;
      }

      try {
         // Text must match the pattern before parsing, and the catch turns any remaining parse
         // failure into null as well.
         if(FloatSyntax.PATTERN.matches(str)) {
            return Double.parseDouble(str);
         }

         return null;
      } catch(NumberFormatException e) {
         return null;
      }
   }

   private static final void initNames() {
      boolean halted = flowHalted;
      if(!halted) {
         names = new String[]{StringDecoder.decode("", -397592128), StringDecoder.decode("", -247959011), StringDecoder.decode("", 1587201364), StringDecoder.decode("", 2120212706), StringDecoder.decode("", -912871500), StringDecoder.decode("", -964011052), StringDecoder.decode("", -650240729), StringDecoder.decode("", -914929492), StringDecoder.decode("", 1974556353), StringDecoder.decode("", -131375085), StringDecoder.decode("", -50581526)};
      }
   }
}
