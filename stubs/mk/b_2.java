// Stand-in for an obfuscated class of the sign-in/superapp SDK (mk.b_2), written from its callers: only the members they use.
package mk;

/** A callback the shared action dispatcher stands for; no member of it is called. */
public interface b_2 {
}
