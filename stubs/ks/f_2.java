// Stand-in for Koin's org.koin.android.ext.koin.ModuleExtKt (obfuscated name ks.f_2):
// g(scope) = androidContext.
package ks;

import android.content.Context;

public final class f_2 {

    private f_2() {
    }

    public static Context g(vu.a_2 scope) {
        return org.koin.android.ext.koin.ModuleExtKt.androidContext(scope.a);
    }
}
