// Shrinker-made string concatenation outline (androidx.viewpager2.adapter.a_2): a(prefix, n) = prefix + n.
package androidx.viewpager2.adapter;

public final class a_2 {

    private a_2() {
    }

    public static String a(String prefix, long value) {
        return prefix + value;
    }
}
