// Stand-in for Koin's org.koin.core.KoinApplication (recovered name diapp.InjectionApplication):
// container = its Koin; createEagerInstances as in Koin.
package diapp;

public final class InjectionApplication extends ku.a_2 {

    public app.holder.g_2 getContainer() {
        return a;
    }
}
