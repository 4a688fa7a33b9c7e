/*
 * Base for registration requests whose success reply carries a URL in a JSON "body" string. After
 * execution the body is parsed and wrapped in a CookieUrl. A resource flag can switch on rewriting
 * that URL so it points at the app's built-in host.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import registration.resources.config.Bools;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "RegServerCookieRequest")
public abstract class RegServerCookieRequest<P> extends RegServerRequest<P, RegServerCookieRequest.CookieUrl> {

    private static final Log LOG = Log.getLog(RegServerCookieRequest.class);
    private static final String JSON_KEY_BODY = "body";

    public RegServerCookieRequest(Context context, P params) {
        super(context, params);
    }

    public RegServerCookieRequest(Context context, P params, RequestListener listener) {
        super(context, params, listener);
    }

    /**
     * Expects a reply such as {"body":"<url>"}. If the reply is not JSON, or "body" is missing,
     * the JSONException is logged and rethrown as PostExecuteException, so no CookieUrl is ever
     * returned for a malformed reply.
     */
    @NonNull
    @Override
    protected CookieUrl onPostExecuteRequest(NetworkCommand.Response response)
            throws NetworkCommand.PostExecuteException {
        try {
            JSONObject jsonObject = new JSONObject(response.getRespString());
            String url = jsonObject.getString(JSON_KEY_BODY);
            return new CookieUrl(convertCookieUrl(url));
        } catch (JSONException e) {
            LOG.e("Error parsing response " + e);
            throw new NetworkCommand.PostExecuteException(e);
        }
    }

    /**
     * When the has_ugly_registration_redirect_url flag is true, the scheme and authority of the
     * server URL are replaced with those of the host provider's built-in URL, while path and query
     * stay. For example, scheme http with host A, path /p and query q=1 becomes https, host B,
     * /p?q=1 when the built-in URL is https with host B. When the flag is false, the URL is
     * returned unchanged.
     */
    private String convertCookieUrl(String url) {
        if (getContext().getResources().getBoolean(Bools.has_ugly_registration_redirect_url)) {
            Uri customConfigHostUrl = Uri.parse(url);
            Uri builtinConfigHostUrl = getHostProvider().getUrlBuilder().build();
            customConfigHostUrl = customConfigHostUrl.buildUpon()
                    .scheme(builtinConfigHostUrl.getScheme())
                    .authority(builtinConfigHostUrl.getAuthority()).build();
            return customConfigHostUrl.toString();
        }
        return url;
    }

    /**
     * Holds the URL that comes out of convertCookieUrl; RegistrationByPhoneCmd reads it with
     * getUrl.
     */
    public static class CookieUrl {
        private String url;

        public CookieUrl(final String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

}
