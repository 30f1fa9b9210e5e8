/*
 * Has no @Retention, so it defaults to class retention and cannot be seen through reflection at
 * runtime.
 */
package welsara;

@interface Since {
    String value() default "";

    String version() default "";
}
