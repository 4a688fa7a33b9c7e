// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (obfuscated name ss.g_2).
package ss;

public class g_2 {

    protected g_2() {
    }
}
