/*
 * Runtime-visible annotation holding a required string value and an optional boolean flag.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
    boolean encoded() default false;

    String value();
}
