// Stand-in for kotlin.reflect.KTypeProjection (obfuscated name xs.k_2; c = Companion, c.a = invariant).
package xs;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class k_2 {

    public static final a_2 c = new a_2();

    private k_2() {
    }

    /** Stand-in for kotlin.reflect.KTypeProjection.Companion. */
    public static final class a_2 {

        private a_2() {
        }

        public KTypeProjection a(KType type) {
            return KTypeProjection.Companion.invariant(type);
        }
    }
}
