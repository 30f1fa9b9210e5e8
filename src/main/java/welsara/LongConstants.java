/*
 * NEGATIVE_ONE holds -1; because it is set by a method call, it is not a compile-time constant.
 */
package welsara;

interface LongConstants {
	long NEGATIVE_ONE = negativeOne();

	static long negativeOne() {
		return -1L;
	}
}
