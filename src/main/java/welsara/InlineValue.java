/*
 * Annotation with no elements; without @Retention, reflection cannot see it at runtime.
 */
package welsara;

@interface InlineValue {
}
