/*
 * Annotation kept at runtime so it can be read by reflection; by default file logging is OFF while
 * the other levels allow ALL.
 */
package ru.pelraro.util.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface LogConfig {
    Level level() default Level.ALL;
    String tag() default Log.DBG_TAG_DEFAULT;
    Level fileLevel() default Level.OFF;
    Level logLevel() default Level.ALL;
    String logTag() default Log.DBG_TAG_DEFAULT;
}
