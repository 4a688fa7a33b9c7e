// Stand-in for kotlin.time.Duration (obfuscated name at.a_2), a value class used through its raw long:
// a = Companion; a(raw) = isInfinite; c(raw, unit) = toLong(unit). Delegates to the real class's static
// "-impl" methods.
package at;

import java.lang.reflect.Method;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class a_2 {

    public static final a_3 a = new a_3();

    private a_2() {
    }

    public static boolean a(long rawValue) {
        return (Boolean) call("isInfinite-impl", new Class<?>[]{long.class}, rawValue);
    }

    public static long c(long rawValue, c_2 unit) {
        return (Long) call("toLong-impl", new Class<?>[]{long.class, DurationUnit.class}, rawValue,
                DurationUnit.valueOf(unit.name()));
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = Duration.class.getMethod(name, types);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Duration.Companion. */
    public static final class a_3 {
        a_3() {
        }
    }
}
