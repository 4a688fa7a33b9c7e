// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name markers.ConstructorMarker; a twin of ss.g_2).
package markers;

public final class ConstructorMarker extends ss.g_2 {

    private ConstructorMarker() {
    }
}
