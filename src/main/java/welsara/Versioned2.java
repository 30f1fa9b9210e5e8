/*
 * Empty interface that declares no members and carries a Since annotation.
 */
package welsara;

@Since(
   value = "1.1"
)
interface Versioned2 {
}
