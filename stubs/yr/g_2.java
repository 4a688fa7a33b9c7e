// Stand-in for io.reactivex.internal.schedulers.TrampolineScheduler (obfuscated name yr.g_2): the real
// Schedulers.trampoline() behind the jr.p_2 adapter.
package yr;

public class g_2 extends jr.p_2 {

    public g_2() {
        super(io.reactivex.schedulers.Schedulers.trampoline());
    }
}
