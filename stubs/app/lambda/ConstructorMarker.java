// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (recovered name app.lambda.ConstructorMarker; a twin of ss.g_2).
package app.lambda;

public final class ConstructorMarker extends ss.g_2 {

    private ConstructorMarker() {
    }
}
