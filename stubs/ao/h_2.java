// Stand-in for an obfuscated class of the sign-in/superapp SDK (ao.h_2), written from its callers: only the members they use.
package ao;

/** The ad banner controller of a mini app. */
public class h_2 {
}
