/*
 * Holds one static LazySupplier whose getValue returns null and isInitialized returns false;
 * current() returns that instance.
 */
package welsara;

final class SupplierHolder {
    private static LazySupplier current = new LazySupplier() {
        @Override
        public Object getValue() {
            return null;
        }

        @Override
        public boolean isInitialized() {
            return false;
        }
    };

    static LazySupplier current() {
        return current;
    }
}
