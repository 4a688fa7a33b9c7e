// Stand-in for an obfuscated class of the sign-in/superapp SDK (jd.b_2), written from its callers: only the members they use.
package jd;

/** A user's extra record of the API; c() = its text. */
public class b_2 {
    public String text;

    public String c() {
        return text;
    }
}
