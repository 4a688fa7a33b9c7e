// Stand-in for an obfuscated class of the sign-in/superapp SDK (ho.b_2), written from its callers: only the members they use.
package ho;

/** The mini app's contract: c_2 = its presenter, x() = the id of the content it shows. */
public final class b_2 {
    private b_2() {
    }

    public interface c_2 {
        long x();
    }
}
