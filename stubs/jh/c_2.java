// Stand-in for the sign-in SDK's auth state of one sign-in (obfuscated jh.c_2): a() = its session id; c = the
// access token, e = what the token check answered besides it (the answer's g), f = that whole answer.
package jh;

public class c_2 {
    public final String sid;
    public String c;
    public Object e;
    public Object f;

    public c_2(String sid, String accessToken) {
        this.sid = sid;
        this.c = accessToken;
    }

    public String a() {
        return sid;
    }
}
