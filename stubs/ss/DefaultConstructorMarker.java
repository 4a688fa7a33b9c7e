// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name ss.DefaultConstructorMarker; a twin of ss.g_2).
package ss;

public final class DefaultConstructorMarker extends g_2 {

    private DefaultConstructorMarker() {
    }
}
