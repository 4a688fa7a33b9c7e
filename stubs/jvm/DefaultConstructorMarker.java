// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name jvm.DefaultConstructorMarker; a twin of ss.g_2).
package jvm;

public final class DefaultConstructorMarker extends ss.g_2 {

    private DefaultConstructorMarker() {
    }
}
