// Stand-in for the sign-in SDK's master key of its encrypted storage (recovered name crypto.KeyManager):
// lock guards the set-up, which initLatch marks as done; keyStore and cipher are the Android key store and
// AES cipher; isKeyValid() = the key store has the master key; createKey() makes it there.
package crypto;

import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public class KeyManager {

    public static final String ALIAS = "master_key";

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final CountDownLatch initLatch = new CountDownLatch(1);

    public KeyStore keyStore;

    public Cipher cipher;

    public boolean isKeyValid() throws Exception {
        return keyStore.containsAlias(ALIAS) && keyStore.getKey(ALIAS, null) != null;
    }

    public void createKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build());
        generator.generateKey();
    }
}
