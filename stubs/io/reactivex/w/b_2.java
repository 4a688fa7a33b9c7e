// Stand-in for io.reactivex.schedulers.Schedulers (obfuscated name io.reactivex.w.b_2): b() = io,
// a() = computation.
package io.reactivex.w;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {

    private b_2() {
    }

    public static Scheduler a() {
        return Schedulers.computation();
    }

    public static Scheduler b() {
        return Schedulers.io();
    }
}
