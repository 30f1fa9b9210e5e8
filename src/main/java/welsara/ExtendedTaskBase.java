/*
 * Subclass of TaskBase that adds nothing and, being final, cannot be extended further.
 */
package welsara;

final class ExtendedTaskBase extends TaskBase
{
        
}
