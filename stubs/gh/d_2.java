// Stand-in for an obfuscated class of the sign-in/superapp SDK (gh.d_2), written from its callers: only the members they use.
package gh;

/** The OAuth client; a_2 is the source of one auth: uuid, redirect, code challenge, state. */
public class d_2 {
    public static class a_2 {
        public String b;
        public String c;
        public String d;
        public String e;
    }
}
