// Stand-in for an obfuscated class of the sign-in/superapp SDK (yk.c_2), written from its callers: only the members they use.
package yk;

/** A signed-in user of the SDK. */
public class c_2 {
}
