// Stand-in for a shrinker-merged name filed under androidx.appcompat.widget (u_2): here the measurement SDK's
// script interpreter (Google Tag Manager / Analytics internals, not served), made with its kind number;
// J(scope, value) evaluates a value in a scope. No script is run here: a value evaluates to itself.
package androidx.appcompat.widget;

public class u_2 {

    public final int a;

    public u_2(int kind) {
        this.a = kind;
    }

    public v7.n_2 J(Object scope, v7.n_2 value) {
        return value;
    }
}
