package app.concurrent;

import android.content.Context;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds, on a background thread, the key store the API client's trust manager uses
 * (SystemTrustManager waits on sessionFuture, then reads storeFuture). The store holds the
 * platform's trusted certificates. Until it is built the state is Pending; then Ready, or Failed
 * with the error, and each listener is told once (onReady / logError).
 */
public final class SessionClient {

    /** Told once when the store is built (onReady) or failed (logError). */
    public interface Listener {
        void logError(Throwable e);

        void onReady();
    }

    public abstract static class State {
        public static final class Pending extends State {
        }

        public static final class Ready extends State {
        }

        public static final class Failed extends State {
            public final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }
        }
    }

    public final Context context;
    /** True when the API host is the maker's own; its extra certificates can't be had here. */
    public final boolean ownHost;
    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    /** Read and locked by callers (AuthApiProvider); replaced when the store is built. */
    public volatile State state = new State.Pending();
    public final Future<KeyStore> storeFuture;
    public final Future<?> sessionFuture;

    /** mask bit 4: the executor argument is unset (a single background thread is used). */
    public SessionClient(Context context, boolean ownHost, ExecutorService executor, int mask) {
        this.context = context;
        this.ownHost = ownHost;
        boolean ownExecutor = false;
        if ((mask & 4) != 0 || executor == null) {
            executor = Executors.newSingleThreadExecutor();
            ownExecutor = true;
        }
        this.storeFuture = executor.submit(new Callable<KeyStore>() {
            @Override
            public KeyStore call() throws Exception {
                return build();
            }
        });
        this.sessionFuture = this.storeFuture;
        if (ownExecutor) {
            executor.shutdown();
        }
    }

    private KeyStore build() throws Exception {
        State result;
        KeyStore store = null;
        try {
            store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(null, null);
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            int i = 0;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    for (X509Certificate certificate : ((X509TrustManager) manager).getAcceptedIssuers()) {
                        store.setCertificateEntry("ca" + (i++), certificate);
                    }
                }
            }
            result = new State.Ready();
        } catch (Exception e) {
            result = new State.Failed(e);
        }
        State old = this.state;
        synchronized (old) {
            this.state = result;
        }
        for (Listener listener : listeners) {
            if (result instanceof State.Failed) {
                listener.logError(((State.Failed) result).error);
            } else {
                listener.onReady();
            }
        }
        listeners.clear();
        if (result instanceof State.Failed) {
            throw (Exception) ((State.Failed) result).error;
        }
        return store;
    }
}
