// Stand-in for the sign-in SDK's auth answer (obfuscated name rp.a_2), only the three fields the
// validation retry reads: phone mask (g), validation type (h) and redirect uri (F).
package rp;

public class a_2 {
    public final String g;
    public final String h;
    public final String F;

    public a_2(String phoneMask, String validationType, String redirectUri) {
        this.g = phoneMask;
        this.h = validationType;
        this.F = redirectUri;
    }
}
