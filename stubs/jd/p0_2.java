// Stand-in for an obfuscated class of the sign-in/superapp SDK (jd.p0_2), written from its callers: only the members they use.
package jd;

/** The API's sex of a user. */
public enum p0_2 {
    UNDEFINED, FEMALE, MALE
}
