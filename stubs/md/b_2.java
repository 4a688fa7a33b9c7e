// Stand-in for an obfuscated class of the sign-in/superapp SDK (md.b_2), written from its callers: only the members they use.
package md;

/** One item of a generated API list: c() code, f() name, a() extra, e() description, d() enabled flag. */
public class b_2 {
    public int code;
    public String name;
    public String extra;
    public String description;
    public jd.a_2 enabled;

    public int c() {
        return code;
    }

    public String f() {
        return name;
    }

    public String a() {
        return extra;
    }

    public String e() {
        return description;
    }

    public jd.a_2 d() {
        return enabled;
    }
}
