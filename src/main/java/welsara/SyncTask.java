/*
 * Annotation with no elements; with no @Retention it is not visible to reflection.
 */
package welsara;

@interface SyncTask {
}
