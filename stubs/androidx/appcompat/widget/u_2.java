// Stand-in for a shrinker-merged name filed under androidx.appcompat.widget (u_2): here the measurement SDK's
// script interpreter (Google Tag Manager / Analytics internals, not served), made with its kind number;
// J(scope, value) evaluates a value in a scope. No script is run here: a value evaluates to itself. As the
// sign-in SDK's OAuth config: b = the OAuth activity's class, c = the services not opened through it.
package androidx.appcompat.widget;

public class u_2 {

    public final int a;

    public Object b;

    public Object c;

    public u_2(int kind) {
        this.a = kind;
    }

    public v7.n_2 J(Object scope, v7.n_2 value) {
        return value;
    }
}
