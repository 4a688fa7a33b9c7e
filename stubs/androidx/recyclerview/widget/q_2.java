// Shrinker-made StringBuilder outline placed in a library package (androidx.recyclerview.widget.q_2):
// a(p0, v1, p2, v3, p4) starts a builder with the five parts, for the caller to append to.
package androidx.recyclerview.widget;

public final class q_2 {

    private q_2() {
    }

    public static StringBuilder a(String p0, int v1, String p2, int v3, String p4) {
        return new StringBuilder(p0).append(v1).append(p2).append(v3).append(p4);
    }
}
