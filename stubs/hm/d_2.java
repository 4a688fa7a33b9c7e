// Stand-in for the superapp SDK's signed data handed to a mini app (obfuscated name hm.d_2): the sign and
// the signed data.
package hm;

public final class d_2 {
    public final String sign;
    public final String data;

    public d_2(String sign, String data) {
        this.sign = sign;
        this.data = data;
    }
}
