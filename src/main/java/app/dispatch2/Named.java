/*
 * Annotation carrying one string value, kept at runtime for reflective reading.
 */
package app.dispatch2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
    String value();
}
