/*
 * Annotation for annotation types carrying one Severity value, retained in class files but not at
 * runtime.
 */
package welsara;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@SinceVersion(version = "1.3")
@interface Versioned {
   Severity value();
}
