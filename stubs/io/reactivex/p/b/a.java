// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (obfuscated name io.reactivex.p.b.a):
// a() = mainThread.
package io.reactivex.p.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {

    private a() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
