// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name internal.DefaultConstructorMarker; a twin of ss.g_2).
package internal;

public final class DefaultConstructorMarker extends ss.g_2 {

    private DefaultConstructorMarker() {
    }
}
