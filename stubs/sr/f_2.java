// Stand-in for io.reactivex.internal.operators.flowable.FlowableEmpty (obfuscated name sr.f_2): b = the
// shared flowable that completes at once.
package sr;

public final class f_2 {

    public static final jr.d_2<Object> b = jr.d_2.a(io.reactivex.Flowable.empty());

    private f_2() {
    }
}
