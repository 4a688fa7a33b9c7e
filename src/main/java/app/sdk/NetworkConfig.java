/*
 * Network settings contract: a request handler and a bypass check per URI, an SSL config, a
 * certificate store and a proxy flag.
 */
package app.sdk;

import android.net.Uri;

import security.CertificateStore;
import app.util.AndroidUtilsKt;

public interface NetworkConfig {
    AndroidUtilsKt getRequestHandler(Uri u);
    pt.z_2 getSslConfig();
    CertificateStore getCertificateStore();
    boolean shouldBypass(Uri u);
    boolean hasProxy();
}
