// Stand-in for io.reactivex.internal.schedulers.IoScheduler (obfuscated name yr.b_2): the real
// Schedulers.io() behind the jr.p_2 adapter.
package yr;

public class b_2 extends jr.p_2 {

    public b_2() {
        super(io.reactivex.schedulers.Schedulers.io());
    }
}
