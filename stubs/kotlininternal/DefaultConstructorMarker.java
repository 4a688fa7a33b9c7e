// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name kotlininternal.DefaultConstructorMarker; a twin of ss.g_2).
package kotlininternal;

public final class DefaultConstructorMarker extends ss.g_2 {

    private DefaultConstructorMarker() {
    }
}
