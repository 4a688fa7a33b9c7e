// Stand-in for Koin's org.koin.android.ext.koin.ModuleExtKt (obfuscated name ks.f_2):
// g(scope) = androidContext; v(name) = named(name) (org.koin.core.qualifier.QualifierKt); n/o(value, unit, unit) = kotlin.time convertDurationUnit(Overflow), as is.f_2;
// l(closeable, cause) = kotlin.io.CloseableKt.closeFinally.
package ks;

import android.content.Context;

public final class f_2 {

    private f_2() {
    }

    public static org.koin.core.qualifier.Qualifier v(String name) {
        return org.koin.core.qualifier.QualifierKt.named(name);
    }

    public static Context g(vu.a_2 scope) {
        return org.koin.android.ext.koin.ModuleExtKt.androidContext(scope.a);
    }

    public static <U extends Enum<U>> long n(long value, U sourceUnit, U targetUnit) {
        return is.f_2.n(value, sourceUnit, targetUnit);
    }

    public static <U extends Enum<U>> long o(long value, U sourceUnit, U targetUnit) {
        return is.f_2.o(value, sourceUnit, targetUnit);
    }

    public static void l(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
