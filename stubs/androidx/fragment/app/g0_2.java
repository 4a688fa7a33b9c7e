// Shrinker-made StringBuilder outline (androidx.fragment.app.g0_2): a(sb, a, b, c) appends the three and
// gives the string.
package androidx.fragment.app;

public final class g0_2 {

    private g0_2() {
    }

    public static String a(StringBuilder sb, Object a, Object b, Object c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
