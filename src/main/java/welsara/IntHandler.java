/*
 * Callback contract that takes a single int value and returns nothing.
 */
package welsara;

interface IntHandler {
   void handle(int value);
}
