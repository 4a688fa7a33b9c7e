// Stand-in for an obfuscated class of the sign-in/superapp SDK (em.e_2), written from its callers: only the members they use.
package em;

public class e_2 {
    /** The user mapper the users list is mapped with. */
    public final a_2 a = new a_2();

    public static class a_2 {
        /** Maps one user to its photo in its sizes; the stand-in has none. */
        public app.leaderboard.UserSource q(Object user) {
            return null;
        }
    }
}
