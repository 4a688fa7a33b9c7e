/*
 * Fetches a cookie URL that arrives as a complete address rather than as a path on the configured
 * host. getHostProvider wraps the usual provider in CookieHostProvider. That wrapper builds the
 * request URL from the given string but delegates platform parameters, the user agent and signing
 * to the wrapped provider. A response that reaches onPostExecuteRequest is handed to getOkResult.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import ru.pelraro.auth.request.AuthorizeRequestCommand;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.RequestListener;

public class CookieRequestCommand extends AuthorizeRequestCommand<String, AuthorizeRequestCommand.Result> {

    public CookieRequestCommand(Context context, String cookieUrl) {
        super(context, cookieUrl);
    }

    public CookieRequestCommand(Context context, String cookieUrl, RequestListener customRequestListener) {
        super(context, cookieUrl, customRequestListener);
    }

    @Override
    protected RequestListener getHostProvider() {
        // The params of this command are the cookie URL string from the constructor. A new wrapper
        // is made on each call around the provider the superclass returns.
        return new CookieHostProvider(super.getHostProvider(), getParams());
    }

    @NonNull
    @Override
    protected Result onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        return getOkResult(response);
    }

    private static class CookieHostProvider implements RequestListener {

        private final RequestListener mHostProvider;
        private final String mUrl;

        private CookieHostProvider(RequestListener hostProvider, String url) {
            mUrl = url;
            mHostProvider = hostProvider;
        }

        @Override
        public void getPlatformSpecificParams(Uri.Builder builder) {
            mHostProvider.getPlatformSpecificParams(builder);
        }

        @Override
        public Uri.Builder getUrlBuilder() {
            // Parses the whole stored URL, so its scheme, host, path and query are kept, and later
            // additions are appended to them.
            return Uri.parse(mUrl).buildUpon();
        }

        @Override
        public String getUserAgent() {
            return mHostProvider.getUserAgent();
        }

        @Override
        public void sign(Uri.Builder builder, RequestListener.SignParams signData) {
            mHostProvider.sign(builder, signData);
        }
    }
}
