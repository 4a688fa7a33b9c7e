/*
 * A supplier whose get runs the wrapped Callable on each call and passes the result to j_2.u.
 * Exceptions thrown by the Callable propagate out of get.
 */
package ui.dialog;

import java.util.concurrent.Callable;

import app.font.Intrinsics;

import jr.j_2;

import mr.i_2;

public final class CallableSupplier implements i_2 {
    public final Callable callable;

    public CallableSupplier(Callable callable2) {
        this.callable = callable2;
    }

    @Override
    public final Object get() throws Exception {
        Callable callable2 = this.callable;
        Intrinsics.checkNotNullParameter(callable2, "$callable");
        return j_2.u(callable2.call());
    }
}
