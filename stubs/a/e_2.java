// Shrinker-made StringBuilder outline (a.e_2): a(sb, a, b) appends both and gives the string.
package a;

public final class e_2 {

    private e_2() {
    }

    public static String a(StringBuilder sb, Object a, Object b) {
        return sb.append(a).append(b).toString();
    }
}
