// Stand-in for Koin's org.koin.core.component.KoinComponent (obfuscated name lu.a_2): c() = getKoin;
// a_3.a() = the default getKoin, the globally started Koin.
package lu;

public interface a_2 {

    app.holder.g_2 c();

    final class a_3 {

        private a_3() {
        }

        public static app.holder.g_2 a() {
            app.holder.g_2 koin = mu.a_2.b;
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            return koin;
        }
    }
}
