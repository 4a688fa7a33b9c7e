// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name runtime.DefaultConstructorMarker; a twin of ss.g_2).
package runtime;

public final class DefaultConstructorMarker extends ss.g_2 {

    private DefaultConstructorMarker() {
    }
}
