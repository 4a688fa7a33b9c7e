// Stand-in for an obfuscated class of the sign-in/superapp SDK (bh.d1_2), written from its callers: only the members they use.
package bh;

/** A part of the SDK's global config. */
public class d1_2 {
}
