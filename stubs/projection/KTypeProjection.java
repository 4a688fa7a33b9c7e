// Stand-in for kotlin.reflect.KTypeProjection's companion (recovered name projection.KTypeProjection;
// INSTANCE = Companion): invariant(type).
package projection;

import kotlin.reflect.KType;

public final class KTypeProjection {
    public static final Companion INSTANCE = new Companion();

    private KTypeProjection() {
    }

    public static final class Companion {
        private Companion() {
        }

        public kotlin.reflect.KTypeProjection invariant(KType type) {
            return kotlin.reflect.KTypeProjection.Companion.invariant(type);
        }
    }
}
