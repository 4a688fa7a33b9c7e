package ru.pelraro.mailbox.cmd.server;

import android.net.Uri;

/**
 * Sign data of a GET request: its url.
 */
public class UriRequest extends UrlSignatureSource implements RequestListener.SignParams {

    public UriRequest(Uri uri) {
        super(uri);
    }
}
