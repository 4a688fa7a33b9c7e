/*
 * Microsoft refresh request that adds nothing of its own: it passes context, listener, config and
 * refresh token straight to OAuthAccessRefresh and declares an empty request path.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;

@RequestPath(pathSegments = {})
public class OAuthAccessRefreshMicrosoft extends OAuthAccessRefresh {

	public OAuthAccessRefreshMicrosoft(Context context, RequestListener requestListener, OAuthConfig account, String refreshToken) {
		super(context, requestListener, account, refreshToken);
	}
}
