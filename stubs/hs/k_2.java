// Stand-in for kotlin.NotImplementedError (obfuscated name hs.k_2; the real class is final).
package hs;

public class k_2 extends Error {

    public k_2(String message) {
        super(message);
    }
}
