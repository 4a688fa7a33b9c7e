// Stand-in for Play services' internal state of a client that joins two connections (obfuscated name
// com.google.android.gms.common.api.internal.h_2): m guards the state, l marks that one side has
// answered, k holds the connection result, d is told of a suspension; o(..) passes a suspension on and
// p(..) reports the joined result. Play services' client internals can't be had: nothing is passed on.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class h_2 {

    public final Lock m = new ReentrantLock();

    public boolean l;

    public ConnectionResult k;

    public final a_2 d = new a_2();

    public static void o(h_2 state, int cause, boolean fromService) {
    }

    public static void p(h_2 state) {
    }

    /** The side told of a suspension: i(cause). */
    public static final class a_2 {
        public void i(int cause) {
        }
    }
}
