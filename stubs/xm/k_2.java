// Stand-in for the sign-in SDK's "validation needed" auth exception (obfuscated name xm.k_2): the answer
// that asked for it (a) and the validation's session id (b).
package xm;

public class k_2 extends Exception {
    public final rp.a_2 a;
    public final String b;

    public k_2(rp.a_2 response, String validationSid) {
        this.a = response;
        this.b = validationSid;
    }
}
