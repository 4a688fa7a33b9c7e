// Stand-in for an obfuscated class of the sign-in/superapp SDK (ai.e_2), written from its callers: only the members they use.
package ai;

/** The base presenter of the code-check screen: l1() is its current state holder (a = the code state). */
public class e_2 {
    public static class State {
        public auth.verification.CodeState a;
    }

    private final State state = new State();

    public State l1() {
        return state;
    }
}
