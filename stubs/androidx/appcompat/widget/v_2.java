// Stand-in for a shrinker-made string-concatenation outline filed under androidx.appcompat.widget (no library
// counterpart): text followed by the number.
package androidx.appcompat.widget;

public final class v_2 {

    private v_2() {
    }

    public static String a(String text, int value) {
        return text + value;
    }
}
