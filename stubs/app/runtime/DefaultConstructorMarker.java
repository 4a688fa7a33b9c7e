// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name app.runtime.DefaultConstructorMarker; a twin of ss.g_2).
package app.runtime;

public final class DefaultConstructorMarker extends ss.g_2 {

    private DefaultConstructorMarker() {
    }
}
