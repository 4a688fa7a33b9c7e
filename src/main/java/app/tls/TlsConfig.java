/*
 * Builds the app's TLS settings from two preference switches, the platform default trust manager
 * and a pluggable custom trust manager that wraps it. The custom TLS remote config is fetched only
 * on the first getSettings call, through CustomTlsLookup, not in the constructor. Checked
 * exceptions from trust manager setup leave the constructor unwrapped via rethrowUnchecked.
 */
package app.tls;

import android.content.Context;
import android.content.SharedPreferences;

import app.remoteconfig.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.ArraysKt;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import net.valdelia.PluggableTrustManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TlsConfig {
    public static final TlsCompanion Companion = new TlsCompanion(null);
    public final Context context;
    public final X509TrustManager customTrustManager;
    public final SharedPreferences prefs;
    public final Lazy settings$delegate;
    public final TrustManager systemTrustManager;
    public final boolean tlsEnabled;
    public final boolean useVkTrustManager;

    public static final class TlsCompanion {
        public TlsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public TlsConfig(Context context, SharedPreferences sharedPreferences) {
        try {
            this.context = context;
            this.prefs = sharedPreferences;
            // Both switches default to false when their keys are absent. They are read only here,
            // so a later preference change needs a new instance.
            this.tlsEnabled = sharedPreferences.getBoolean("custom_tls.enabled", false);
            this.useVkTrustManager = sharedPreferences.getBoolean("custom_tls.use_vk_trust_manager", false);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            Intrinsics.checkNotNullExpressionValue(trustManagers, "tmFactory.trustManagers");
            // ArraysKt.first throws NoSuchElementException if the factory returns no managers, and
            // only the first manager is kept.
            Object firstTrustManager = ArraysKt.first(trustManagers);
            Intrinsics.checkNotNullExpressionValue(firstTrustManager, "tmFactory.trustManagers.first()");
            this.systemTrustManager = (TrustManager) firstTrustManager;
            this.customTrustManager = new PluggableTrustManager();
            // Deferred, so the dependency container is needed only once getSettings is called, not
            // when this object is built.
            this.settings$delegate = LazyKt.lazy(CustomTlsLookup.INSTANCE);
            TrustManager trustManager = this.systemTrustManager;
            // The custom manager gets the system one as its delegate only when that is an
            // X509TrustManager. Otherwise its delegate field is left unassigned.
            if (trustManager instanceof X509TrustManager) {
                PluggableTrustManager builderFinisher = (PluggableTrustManager) this.customTrustManager;
                builderFinisher.delegate = (X509TrustManager) trustManager;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, including checked ones such as
            // NoSuchAlgorithmException or KeyStoreException. The throw keyword here also lets the
            // compiler accept that the final fields are assigned on every normal path.
            throw rethrowUnchecked(thrown);
        }
    }

    /** The pinned-certificate switch under the name the TLS socket set-up reads. */
    public final boolean getUsePinnedTrustManager() {
        return this.useVkTrustManager;
    }

    public final RemoteConfig getSettings() {
        // The first call runs CustomTlsLookup.invoke and later calls return the cached value.
        // Kotlin's default lazy is synchronized, so concurrent first calls run the lookup once. It
        // throws IllegalStateException if the container has not started.
        return (RemoteConfig) this.settings$delegate.getValue();
    }

    // Rethrows checked exceptions from the trust manager setup without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes this cast a no-op at run time, so the original throwable propagates
        // unchanged. The RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
