// Stand-in for Koin's org.koin.core.context.GlobalContext (obfuscated name mu.a_2): b = the started Koin.
package mu;

public final class a_2 {

    public static app.holder.g_2 b;

    private a_2() {
    }
}
