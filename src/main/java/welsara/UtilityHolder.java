/*
 * The constructor accepts a marker argument and ignores it; the class holds no state.
 */
package welsara;

final class UtilityHolder {
    UtilityHolder(Object marker) {
    }
}
