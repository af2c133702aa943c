/*
 * Tags a type or field with a required string; kept in class files, not visible to runtime
 * reflection.
 */
package telsaren.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE,ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface RegisterFlowUI {
    String value();
}
