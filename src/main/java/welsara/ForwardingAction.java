/*
 * Adapts a Settings2 into a one-argument function. apply casts its argument to Storage, and
 * process writes the source's id, value and extra into it through Storage.record, as long as
 * Settings2.token() is non-null and disabled is clear.
 */
package welsara;

final class ForwardingAction extends FunctionBase implements UnaryFunction {
   protected final Settings2 source;
   protected static boolean disabled;

   /**
    * Returns Singleton.INSTANCE once the record is written, or null when nothing ran.
    */
   @Override
   public Object apply(Object value) {
      String token = Settings2.token();
      boolean disabled = ForwardingAction.disabled;
      if (token != null && !disabled && !disabled) {
         this.process((Storage) value);
         if (!disabled) {
            return Singleton.INSTANCE;
         }
      }
      return null;
   }

   ForwardingAction(Settings2 source) {
      super(1);
      this.source = source;
   }

   public final void process(Storage context) {
      String token = Settings2.token();
      boolean disabled = ForwardingAction.disabled;
      if (token != null && !disabled && !disabled) {
         Storage.record(context, this.source.id(), this.source.value(), this.source.extra(), false, 8, null);
         if (!disabled) {
            return;
         }
      }
   }
}
