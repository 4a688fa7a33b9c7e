// Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata (recovered name internal.DebugMetadata): the source
// facts the compiler writes on a coroutine body (class, file, lines, method).
package internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(java.lang.annotation.ElementType.TYPE)
public @interface DebugMetadata {
    int v() default 1;

    String f() default "";

    int[] l() default {};

    String m() default "";

    String c() default "";
}
