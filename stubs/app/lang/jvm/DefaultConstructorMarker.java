// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name app.lang.jvm.DefaultConstructorMarker; a twin of ss.g_2).
package app.lang.jvm;

public final class DefaultConstructorMarker extends ss.g_2 {

    private DefaultConstructorMarker() {
    }
}
