/*
 * Digests a signing certificate's bytes with the named algorithm and returns the digest as
 * lower-case hex, two digits per byte.
 */
package signing;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashes a signing certificate into lower-case hex with the given algorithm. */
public final class SignatureHasher {
    public final HashAlgorithm algorithm;

    public SignatureHasher(HashAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public Object hash(Signature signature) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance(algorithm.name).digest(signature.toByteArray());
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // The & 15 masks drop the sign extension of negative bytes: byte 0xA3 gives 10 and 3,
            // so it appends "a3".
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
