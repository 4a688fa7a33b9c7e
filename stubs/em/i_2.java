// Stand-in for an obfuscated class of the sign-in/superapp SDK (em.i_2), written from its callers: only the members they use.
package em;

public class i_2 {
}
