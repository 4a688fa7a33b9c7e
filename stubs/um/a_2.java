// Stand-in for an obfuscated class of the sign-in/superapp SDK (um.a_2), written from its callers: only the members they use.
package um;

/** A mapped flag and text. */
public class a_2 {
    public final Boolean a;
    public final String b;

    public a_2(Boolean value, String text) {
        this.a = value;
        this.b = text;
    }
}
