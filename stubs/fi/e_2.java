// Stand-in for an obfuscated class of the sign-in/superapp SDK (fi.e_2), written from its callers: only the members they use.
package fi;

/** The code-check presenter (extends ai.e_2); F is its class constant. */
public class e_2 extends ai.e_2 {
    public static final int F = 0;
}
