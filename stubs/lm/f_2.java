// Stand-in for an obfuscated class of the sign-in/superapp SDK (lm.f_2), written from its callers: only the members they use.
package lm;

/** One access scope: key, title and description. */
public class f_2 {
    public final String a_5;
    public final String b;
    public final String c;

    public f_2(String key, String title, String description) {
        this.a_5 = key;
        this.b = title;
        this.c = description;
    }
}
