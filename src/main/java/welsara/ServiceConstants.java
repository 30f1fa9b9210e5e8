/*
 * Single-constant enum passed as the mode to ServiceRegistry.create and indexed by
 * ServiceSwitchMap.
 */
package welsara;

enum ServiceConstants {
    DEFAULT
}
