// Stand-in for io.reactivex.exceptions.Exceptions (obfuscated name io.reactivex.exceptions.a):
// a(t) = propagate, thrown at once (callers write `a.a(t); throw null;`).
package io.reactivex.exceptions;

public final class a {

    private a() {
    }

    public static RuntimeException a(Throwable t) {
        throw Exceptions.propagate(t);
    }
}
