// Stand-in for io.reactivex.internal.schedulers.NewThreadScheduler (obfuscated name yr.o_2): b = the
// shared instance, the real Schedulers.newThread() behind the jr.p_2 adapter.
package yr;

public class o_2 extends jr.p_2 {

    public static final o_2 b = new o_2();

    public o_2() {
        super(io.reactivex.schedulers.Schedulers.newThread());
    }
}
