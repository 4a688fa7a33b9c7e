// Stand-in for kotlin.Result (obfuscated name hs.m_2; a = exceptionOrNull, a_2 = Result.Failure).
package hs;

public final class m_2 {

    private m_2() {
    }

    /** exceptionOrNull of a boxed result value. */
    public static Throwable a(Object result) {
        // Handles this stub's own failure type as well as Kotlin's, so either boxed failure gives
        // its exception.
        if (result instanceof a_2) {
            return ((a_2) result).a_5;
        }
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        }
        return null;
    }

    /** Stand-in for kotlin.Result.Failure. */
    public static final class a_2 implements java.io.Serializable {

        public final Throwable a_5;

        public a_2(Throwable exception) {
            this.a_5 = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && kotlin.jvm.internal.Intrinsics.areEqual(a_5, ((a_2) other).a_5);
        }

        @Override
        public int hashCode() {
            return a_5.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + a_5 + ")";
        }
    }
}
