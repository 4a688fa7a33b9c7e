// Stand-in for an obfuscated class of the sign-in/superapp SDK (om.a_2), written from its callers: only the members they use.
package om;

/** An API answer that is only waited for; none of its members is read. */
public class a_2 {
}
