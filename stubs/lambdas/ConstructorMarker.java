// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name lambdas.ConstructorMarker; a twin of ss.g_2).
package lambdas;

public final class ConstructorMarker extends ss.g_2 {

    private ConstructorMarker() {
    }
}
