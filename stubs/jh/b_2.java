// Stand-in for the sign-in SDK's phone-validation info of a sign-in (obfuscated jh.b_2): built by b_3.b from
// its kind (e = the default), the host's client info, the session id and the phone check's answer.
package jh;

public class b_2 {
    public static final Object e = new Object();

    public final Object kind;
    public final Object clientInfo;
    public final String sid;
    public final Object response;

    public b_2(Object kind, Object clientInfo, String sid, Object response) {
        this.kind = kind;
        this.clientInfo = clientInfo;
        this.sid = sid;
        this.response = response;
    }

    public static final class b_3 {
        private b_3() {
        }

        /** The factory with defaults (mask bits 8, 16, 32 leave the three flags false). */
        public static b_2 b(Object kind, Object clientInfo, String sid, Object response, boolean a5, boolean a6,
                boolean a7, int mask) {
            return new b_2(kind, clientInfo, sid, response);
        }
    }
}
