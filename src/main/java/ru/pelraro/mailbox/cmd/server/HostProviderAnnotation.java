package ru.pelraro.mailbox.cmd.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Host of a command: the preference key that may override it, the default scheme and host as
 * string resource ids or, when those are 0, as string resource names ("string/name"), and the
 * {@link HostProvider.HostFlags}.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface HostProviderAnnotation {
    String prefKey();
    int defScheme() default 0;
    int defHost() default 0;
    String defSchemeStrRes() default "";
    String defHostStrRes() default "";
    boolean needSign() default true;
    boolean needUserAgent() default true;
    boolean needPlatformParams() default true;
}
