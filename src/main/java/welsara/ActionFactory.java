package welsara;

class ActionFactory {
   private static String[] labels;

   private static final void initLabels() {
      labels = new String[]{StringDecoder.decode("", -1357427525), StringDecoder.decode("", -1401664455), StringDecoder.decode("", 456732313), StringDecoder.decode("", 1949995975)};
   }

   public static final LazySupplier createSimpleAction(final Supplier callback) {
      Preconditions.checkNotNull(callback, labels[0]);
      return (LazySupplier)(new LazyAction(callback, null, 2, null));
   }

   public static final LazySupplier createTypedAction(ServiceConstants error, Supplier runnable) {
      if (ServiceLogger.getCache() == null) {
         Preconditions.checkNotNull(error, labels[1]);
         Preconditions.checkNotNull(runnable, labels[2]);
         switch(ServiceSwitchMap.$SwitchMap$welsara$ServiceConstants[error.ordinal()]) {
         case 1:
            return (LazySupplier)(new LazyAction(runnable, null, 2, null));
         case 2:
            return (LazySupplier)(new SimpleAction(runnable));
         case 3:
            return (LazySupplier)(new LazyValue2(runnable::invoke));
         default:
            throw new LiteException();
         }
      }

      return null;
   }

   static {
      initLabels();
   }
}
