// Stand-in for an obfuscated class of the sign-in/superapp SDK (ao.h_2), written from its callers: only the members they use.
package ao;

/** The ad banner controller of a mini app: b = the mini app's presenter (null when none is attached). */
public class h_2 {
    public ho.b_2.c_2 b;
}
