// Shrinker-made string concatenation outline (androidx.fragment.app.y_2): a(parts...) joins the parts.
package androidx.fragment.app;

public final class y_2 {

    private y_2() {
    }

    public static String a(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }
}
