// Stand-in for an obfuscated class of the sign-in/superapp SDK (je.b_2), written from its callers: only the members they use.
package je;

/** The API's restore request answer: its texts, number and status code, read by the restore mapper. */
public class b_2 {
    public String id;
    public Integer number;
    public String title;
    public Integer status;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;

    public String c() {
        return id;
    }

    public Integer k() {
        return number;
    }

    public String g() {
        return title;
    }

    public Integer i() {
        return status;
    }

    public String d() {
        return third;
    }

    public String e() {
        return fourth;
    }

    public String f() {
        return fifth;
    }

    public String a() {
        return sixth;
    }
}
