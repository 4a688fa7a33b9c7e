/*
 * Holds a certificate store and lazily builds a SystemTrustManager from it the first time
 * certificateManager's value is read. Initialization is synchronized, so concurrent first reads
 * create only one manager. certificateStore must be assigned before that first read, or the
 * initializer throws an uninitialized-property exception.
 */
package certificates;

import kotlin.jvm.internal.Intrinsics;

import functions.Producer;

import lambdas.FunctionBase;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

import net.ralmero.SystemTrustManager;

import security.CertificateStore;

public final class CertificateHolder {

    public CertificateStore certificateStore;

    public boolean loaded = false;

    public final Lazy certificateManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CertificateManagerInitializer());

    private final class CertificateManagerInitializer extends FunctionBase implements Producer {
        public CertificateManagerInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            CertificateStore store = CertificateHolder.this.certificateStore;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("certificateStore");
                throw null;
            }
            return new SystemTrustManager(store);
        }
    }
}
