// Stand-in for an obfuscated class of the sign-in/superapp SDK (qf.g_2), written from its callers: only the members they use.
package qf;

/** Hands back the original error whatever the retry gives. */
public class g_2 implements io.reactivex.functions.Function<Object, Object> {
    private final Throwable a;

    public g_2(Throwable error, int kind) {
        this.a = error;
    }

    @Override
    public Object apply(Object value) throws Exception {
        throw new Exception(a);
    }
}
