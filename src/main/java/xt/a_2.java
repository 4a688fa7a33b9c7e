/*
 * Holds a list of k_2 adapters filtered at construction and delegates socket work to the first
 * adapter that accepts a given socket. It does this both to configure the socket with hostname and
 * protocols and to get a value back from f. b wraps a trust manager in X509TrustManagerExtensions
 * and builds a yt.b_2 from it, falling back to the superclass. h defers to the platform's
 * NetworkSecurityPolicy for cleartext permission.
 */
package xt;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;

import pt.a0_2;
import yt.f_2;
import yt.g_2;
import yt.i_2;
import yt.j_2;
import yt.k_2;

public final class a_2 extends e_2 {

    public static final a_2 f = null;

    /**
     * This list keeps array order, so the first adapter whose b accepts a socket wins in both d
     * and f.
     */
    public final List<k_2> d;
    public static final boolean e =
            e_2.c.c() && Build.VERSION.SDK_INT >= 29;


    public a_2() {
        k_2[] adapters = new k_2[4];
        // The first slot is filled only on the Dalvik VM at SDK 29 or above. Elsewhere it is null
        // and filterNotNull drops it, so on SDK 28 the list starts with the three j_2 entries.
        boolean isAndroid10 = Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) &&
                Build.VERSION.SDK_INT >= 29;
        adapters[0] = isAndroid10 ? new yt.a_2() : null;
        f_2.a_2 companion = f_2.g;
        adapters[1] = new j_2(f_2.f);
        adapters[2] = new j_2(i_2.a);
        adapters[3] = new j_2(g_2.a);

        List all = kotlin.collections.ArraysKt.filterNotNull(adapters);

        // Keep only the adapters supported on this device
        ArrayList supported = new ArrayList();
        Iterator iterator = all.iterator();

        while (iterator.hasNext()) {
            Object adapter = iterator.next();
            // Adapters whose a() is false are dropped. If none passes, d is empty: d() then does
            // nothing and f returns null.
            if (((k_2) adapter).a()) {
                supported.add(adapter);
            }
        }

        this.d = (List) supported;
    }


    @Override
    public void d(SSLSocket sslSocket, String hostname, List<? extends a0_2> protocols) throws IOException, NoSuchMethodException {
        // Only protocols is checked here. A null protocols list throws before any adapter is
        // asked.
        Intrinsics.checkParameterIsNotNull(protocols, "protocols");
        Iterator iterator = this.d.iterator();

        Object match;
        while (true) {
            if (iterator.hasNext()) {
                Object adapter = iterator.next();
                if (!((k_2) adapter).b(sslSocket)) {
                    continue;
                }

                match = adapter;
                break;
            }

            match = null;
            break;
        }

        k_2 socketAdapter = (k_2) match;
        // When no adapter accepts the socket, it is left as it was and no exception is raised.
        if (socketAdapter != null) {
            socketAdapter.d(sslSocket, hostname, protocols);
        }


    }

    @Override
    public String f(SSLSocket sslSocket) throws NoSuchMethodException {
        Iterator iterator = this.d.iterator();

        Object match;
        while (true) {
            if (iterator.hasNext()) {
                Object adapter = iterator.next();
                if (!((k_2) adapter).b(sslSocket)) {
                    continue;
                }

                match = adapter;
                break;
            }

            match = null;
            break;
        }

        k_2 socketAdapter = (k_2) match;
        // This is null when no adapter accepts the socket.
        return socketAdapter != null ? socketAdapter.c(sslSocket) : null;
    }

    @Override
    public au.c_2 b(X509TrustManager trustManager) {

        X509TrustManagerExtensions extensions = null;
        try {
            // The X509TrustManagerExtensions constructor throws IllegalArgumentException for a
            // trust manager type it does not support. The catch leaves extensions null.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
            // Falls back to the default implementation below
        }

        au.c_2 cleaner;
        if (extensions != null) {
            cleaner = new yt.b_2(trustManager, extensions);
        } else {
            cleaner = null;
        }
        // The superclass result is used only when the extensions could not be built.
        return cleaner == null ? super.b(trustManager) : cleaner;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean h(String hostname) {
        Intrinsics.checkParameterIsNotNull(hostname, "hostname");

        // The answer comes from the platform policy for this hostname. The hostname is checked
        // non-null first.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
