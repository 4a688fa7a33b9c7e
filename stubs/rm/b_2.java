// Stand-in for an obfuscated class of the sign-in/superapp SDK (rm.b_2), written from its callers: only the members they use.
package rm;

/** A mapped restore request: id, number, title, status and four texts. */
public class b_2 {
    /** The request's status by the API's code (a()); Companion looks codes up. */
    public enum a_2 {
        UNKNOWN(0);

        public static final a_3 Companion = new a_3();

        private final int code;

        a_2(int code) {
            this.code = code;
        }

        public int a() {
            return code;
        }

        public static final class a_3 {
        }
    }

    public final String a;
    public final Long b;
    public final String c;
    public final a_2 d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;

    public b_2(String id, Long number, String title, a_2 status, String third, String fourth, String fifth, String sixth) {
        this.a = id;
        this.b = number;
        this.c = title;
        this.d = status;
        this.e = third;
        this.f = fourth;
        this.g = fifth;
        this.h = sixth;
    }
}
