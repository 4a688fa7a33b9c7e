// Stand-in for an obfuscated class of the sign-in/superapp SDK (jm.u_2), written from its callers: only the members they use.
package jm;

/** The SDK's record of one user. */
public class u_2 {
}
