// Stand-in for an obfuscated class of the sign-in/superapp SDK (jd.a_2), written from its callers: only the members they use.
package jd;

/** The API's yes/no flag. */
public enum a_2 {
    NO, YES
}
