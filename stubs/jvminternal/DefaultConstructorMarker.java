// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name jvminternal.DefaultConstructorMarker; a twin of ss.g_2).
package jvminternal;

public final class DefaultConstructorMarker extends ss.g_2 {

    private DefaultConstructorMarker() {
    }
}
