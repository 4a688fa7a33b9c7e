// Stand-in for Koin's org.koin.core.KoinApplication (obfuscated name ku.a_2; final, so this wraps one):
// a = its Koin, b = allowOverride.
package ku;

import org.koin.core.KoinApplication;

public class a_2 {

    public final KoinApplication real;

    public final app.holder.g_2 a;

    public boolean b = true;

    public a_2() {
        this.real = KoinApplication.Companion.init();
        this.a = new app.holder.g_2(real);
    }

    public final void createEagerInstances() {
        real.createEagerInstances();
    }
}
