// Stand-in for an obfuscated class of the sign-in/superapp SDK (qm.a_2), written from its callers: only the members they use.
package qm;

/** One mapped list item: code, name, extra, description, enabled. */
public class a_2 {
    public final int a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;

    public a_2(int code, String name, String extra, String description, boolean enabled) {
        this.a = code;
        this.b = name;
        this.c = extra;
        this.d = description;
        this.e = enabled;
    }
}
