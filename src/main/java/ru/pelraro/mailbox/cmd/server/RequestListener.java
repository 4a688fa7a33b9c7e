package ru.pelraro.mailbox.cmd.server;

import android.net.Uri;

/**
 * Host provider of a network command: base url, user agent, platform params and signing.
 */
public interface RequestListener {
    String getUserAgent();

    Uri.Builder getUrlBuilder();

    void getPlatformSpecificParams(Uri.Builder urlBuilder);

    /**
     * Called last when the url is built, after every query parameter has been added.
     */
    void sign(Uri.Builder builder, SignParams signParams);

    /**
     * What the signature is computed from; its name is the signature.
     */
    interface SignParams extends HostProvider.HostNameSource {
    }
}
