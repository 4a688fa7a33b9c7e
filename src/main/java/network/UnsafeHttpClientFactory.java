/*
 * Creates the OkHttpClient held in client, starting from the given client's settings or from
 * defaults when none is given. With trustAll set, it installs an SSL socket factory built on an
 * X509TrustManager whose checks do nothing, together with the shared TrustAllHostnameVerifier.
 */
package network;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/** Builds the HTTP client; when asked to, it turns off certificate and host name checks. */
public final class UnsafeHttpClientFactory implements NetworkClient {
    public final OkHttpClient client;

    public UnsafeHttpClientFactory(OkHttpClient httpClient, boolean trustAll) {
        // newBuilder carries over the passed client's settings, so only the TLS parts are
        // replaced.
        OkHttpClient.Builder builder = httpClient == null ? new OkHttpClient.Builder() : httpClient.newBuilder();
        if (trustAll) {
            TrustManager[] trustManagers = {new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }};
            // If the SSL context cannot be obtained or initialised, the stack trace is printed and
            // neither replacement is installed, yet the client is still built.
            try {
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                TrustAllHostnameVerifier trustAllHostnameVerifier = TrustAllHostnameVerifier.instance;
                builder.hostnameVerifier(trustAllHostnameVerifier);
                builder.sslSocketFactory(socketFactory, (X509TrustManager) trustManagers[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.client = new OkHttpClient(builder);
    }
}
