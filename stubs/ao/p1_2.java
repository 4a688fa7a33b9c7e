// Stand-in for an obfuscated class of the sign-in/superapp SDK (ao.p1_2), written from its callers: only the members they use.
package ao;

/** Wallet token request. */
public class p1_2 {
    public static final Long[] f = new Long[0];

    public static class a_2 {
        public final boolean a;
        public final String b;
        public final String c;

        public a_2(boolean tokenIsFree, String walletId, String clientId) {
            this.a = tokenIsFree;
            this.b = walletId;
            this.c = clientId;
        }
    }
}
