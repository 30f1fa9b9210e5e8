/*
 * Annotation kept at runtime, carrying one int value.
 */
package welsara;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@interface Revision {
    int value();
}
