/*
 * Wraps a supplier through ServiceRegistry.create with ServiceConstants.DEFAULT, returning null
 * instead when StringHelper.getStrings() is null or aborted is set.
 */
package welsara;

final class ProviderHelper {
   public static final LazySupplier lookup(Supplier factory) {
      String[] strings = StringHelper.getStrings();
      boolean disabled = aborted;
      if (strings != null && !disabled && !disabled) {
         return ServiceRegistry.create(ServiceConstants.DEFAULT, factory);
      } else {
         return null;
      }
   }

   protected static boolean aborted = false;
}
