package ru.pelraro.util.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Log tag and level of a class, kept at run time like {@link LogConfig}; {@code logTag}, {@code value} and {@code tag}
 * are the spellings its users write.
 */
@Retention(value = RetentionPolicy.RUNTIME)
public @interface LogTag {
    String value() default "";
    String logTag() default "";
    String tag() default "";
    Level level() default Level.ALL;
}
