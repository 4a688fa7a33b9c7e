// Stand-in for an obfuscated class of the sign-in/superapp SDK (se.a_2), written from its callers: only the members they use.
package se;

/** An API answer of a flag and a text: c() flag, a() text. */
public class a_2 {
    public Boolean value;
    public String text;

    public Boolean c() {
        return value;
    }

    public String a() {
        return text;
    }
}
