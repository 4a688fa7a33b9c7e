// Stand-in for Tink's Validators (recovered name crypto.SignatureValidation): signatures take SHA-256 or stronger
// and RSA moduli of at least 2048 bits; anything weaker is refused.
package crypto;

import java.security.GeneralSecurityException;

public final class SignatureValidation {

    private SignatureValidation() {
    }

    public static void checkHashType(HashType hashType) throws GeneralSecurityException {
        if (hashType == HashType.SHA1) {
            throw new GeneralSecurityException("Unsupported hash: " + hashType);
        }
    }

    public static void checkModulusSize(int modulusSize) throws GeneralSecurityException {
        if (modulusSize < 2048) {
            throw new GeneralSecurityException(String.format(
                    "Modulus size is %d; only modulus size >= 2048-bit is supported", modulusSize));
        }
    }
}
