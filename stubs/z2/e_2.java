// Stand-in for an obfuscated class of the sign-in/superapp SDK (z2.e_2), written from its callers: only the members they use.
package z2;

/** The holder that maps the passport's profile data to the old passport data. */
public class e_2 {
}
