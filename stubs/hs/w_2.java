// Stand-in for kotlin.UninitializedPropertyAccessException (obfuscated name hs.w_2; the real class is final).
package hs;

public class w_2 extends RuntimeException {

    public w_2(String message) {
        super(message);
    }
}
