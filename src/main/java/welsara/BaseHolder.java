/*
 * Empty package-private abstract class with no members.
 */
package welsara;

abstract class BaseHolder {
}
