// Stand-in for an obfuscated class of the sign-in/superapp SDK (jm.l_2), written from its callers: only the members they use.
package jm;

/** Launch data of a mini app: the app and where to open it. */
public class l_2 {
    public final n_2 a;
    public final a_2 b;

    public l_2(n_2 app, a_2 target) {
        this.a = app;
        this.b = target;
    }

    public static class a_2 {
        /** The URL to open. */
        public final String a;

        public a_2(String url) {
            this.a = url;
        }
    }
}
