package ru.pelraro.util.log;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Log tag and level of a class, read by Log.getLog; a subclass without its own tag takes its parent's.
 * Callers name the tag as logTag, tag or value.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface LogTag {
    String logTag() default "";
    String tag() default "";
    String value() default "";
    Level level() default Level.ALL;
}
