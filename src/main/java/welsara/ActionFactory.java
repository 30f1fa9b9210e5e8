/*
 * Builds lazily evaluated suppliers from an initializer and picks the concrete wrapper class from
 * a mode value. Both factory methods check their arguments against null, using messages from a
 * label table that the static block fills once before either method can run.
 */
package welsara;

class ActionFactory {
   private static String[] labels;

   private static final void initLabels() {
      labels = new String[]{StringDecoder.decode("", -1357427525), StringDecoder.decode("", -1401664455), StringDecoder.decode("", 456732313), StringDecoder.decode("", 1949995975)};
   }

   public static final LazySupplier createSimpleAction(final Supplier initializer) {
      Preconditions.checkNotNull(initializer, labels[0]);
      // Unlike createTypedAction, this method does not look at ServiceLogger, so it returns a
      // LazyAction whenever the initializer is non-null.
      return new LazyAction(initializer, null, 2, null);
   }

   public static final LazySupplier createTypedAction(ServiceConstants mode, Supplier initializer) {
      if (ServiceLogger.getCache() == null) {
         Preconditions.checkNotNull(mode, labels[1]);
         Preconditions.checkNotNull(initializer, labels[2]);
         // Only modes that the switch table maps to 1, 2 or 3 produce a supplier; any other mapped
         // value throws LiteException.
         switch(ServiceSwitchMap.$SwitchMap$welsara$ServiceConstants[mode.ordinal()]) {
         case 1:
            return new LazyAction(initializer, null, 2, null);
         case 2:
            return new SimpleAction(initializer);
         case 3:
            return new LazyValue2(initializer::invoke);
         default:
            throw new LiteException();
         }
      }

      // This line is reached only when ServiceLogger.getCache() is non-null; the caller then gets
      // null, and neither argument is checked.
      return null;
   }

   static {
      initLabels();
   }
}
