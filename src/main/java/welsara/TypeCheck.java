/*
 * Marks a type, method or constructor with a list of classes; CLASS retention keeps the mark in
 * class files but hides it from reflection at run time.
 */
package welsara;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@interface TypeCheck {

    Class[] types();
}
