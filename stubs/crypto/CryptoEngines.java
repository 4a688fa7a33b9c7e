// Stand-in for Tink's EngineFactory (recovered name crypto.CryptoEngines; Tink is not on the class path): the
// JCA engines by algorithm name, from the platform's default providers.
package crypto;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;

public final class CryptoEngines<T> {

    private interface Maker<T> {
        T make(String algorithm) throws NoSuchAlgorithmException;
    }

    public static final CryptoEngines<KeyFactory> KEY_FACTORY = new CryptoEngines<>(KeyFactory::getInstance);
    public static final CryptoEngines<Signature> SIGNATURE = new CryptoEngines<>(Signature::getInstance);

    private final Maker<T> maker;

    private CryptoEngines(Maker<T> maker) {
        this.maker = maker;
    }

    public T getInstance(String algorithm) throws NoSuchAlgorithmException {
        return maker.make(algorithm);
    }
}
