// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name markers.DefaultConstructorMarker; a twin of ss.g_2).
package markers;

public final class DefaultConstructorMarker extends ss.g_2 {

    private DefaultConstructorMarker() {
    }
}
