// Shrinker-made StringBuilder outline (androidx.activity.result.d_2): a(a, b, c) = a new builder of the three.
package androidx.activity.result;

public final class d_2 {

    private d_2() {
    }

    public static StringBuilder a(String a, Object b, Object c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
