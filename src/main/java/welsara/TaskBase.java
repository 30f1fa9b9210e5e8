/*
 * An empty abstract base class that declares no members or behavior.
 */
package welsara;

abstract class TaskBase {
}
