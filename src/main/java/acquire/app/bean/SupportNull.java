/*
 * Being kept at runtime, it can be read by reflection on fields.
 */
package acquire.app.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数bean的注解，用于标记该字段是否支持为空
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SupportNull {
    // There is no default, so every use must give true or false explicitly.
    boolean value();
}
