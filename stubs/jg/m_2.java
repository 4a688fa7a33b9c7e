// Stand-in for an obfuscated class of the sign-in/superapp SDK (jg.m_2), written from its callers: only the members they use.
package jg;

/** Holds the int constant C its callers read (a marker of the sign-in SDK). */
public class m_2 {
    public static final int C = 0;
}
