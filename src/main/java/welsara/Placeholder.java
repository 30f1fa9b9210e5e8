/*
 * Empty final class with no members or behaviour.
 */
package welsara;

final class Placeholder {}
