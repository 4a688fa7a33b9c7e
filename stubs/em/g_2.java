// Stand-in for an obfuscated class of the sign-in/superapp SDK (em.g_2), written from its callers: only the members they use.
package em;

public class g_2 {
}
