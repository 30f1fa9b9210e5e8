/*
 * No retention is given, so the default CLASS retention applies and reflection cannot read it at
 * run time.
 */
package welsara;

@interface Experimental {
}
