package ru.pelraro.mailbox.cmd.server;

import android.net.Uri;

/**
 * Sign data of a GET request: its url.
 */
public class UriRequest implements RequestListener.SignData {
    private final Uri mUri;

    public UriRequest(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }
}
