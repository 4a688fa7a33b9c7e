/*
 * Marks methods and constructors; CLASS retention keeps it in bytecode but hides it from runtime
 * reflection, and its only member is the nested Stage enum.
 */
package ru.pelraro.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface UseCaseAnalytics {
    enum Stage {
        START,
        CONTINUE,
        FINISH
    }
}
