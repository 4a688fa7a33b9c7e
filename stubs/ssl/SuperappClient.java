// Stand-in for the superapp SDK's SSL key store of its own certificates (recovered name ssl.SuperappClient):
// load(source, keyStore, password) reads the certificates of a key store file into certificates; loaded = the
// ones in use, state = Loaded / Failed (synchronized on), listeners are told of either.
package ssl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SuperappClient {

    public final List<X509Certificate> certificates = new ArrayList<>();

    public final List<X509Certificate> loaded = new CopyOnWriteArrayList<>();

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public State state = State.Loading.INSTANCE;

    public void load(InputStream source, KeyStore keyStore, String password) throws Exception {
        keyStore.load(source, password.toCharArray());
        for (String alias : Collections.list(keyStore.aliases())) {
            Certificate certificate = keyStore.getCertificate(alias);
            if (certificate instanceof X509Certificate) {
                certificates.add((X509Certificate) certificate);
            }
        }
    }

    public interface Listener {
        void onLoaded();

        void onFailed(Throwable error);
    }

    public abstract static class State {

        public static final class Loading extends State {
            public static final Loading INSTANCE = new Loading();
        }

        public static final class Loaded extends State {
            public static final Loaded INSTANCE = new Loaded();
        }

        public static final class Failed extends State {
            public final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }
        }
    }
}
