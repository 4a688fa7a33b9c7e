/*
 * Sends the share request for an ArticleSharer's article through AuthStore, optionally with a
 * login retry handler.
 */
package ru.pelraro.contentapps.engine;

import android.app.Activity;

import ru.pelraro.contentapps.engine.activity.LoginPage;
import ru.pelraro.contentapps.engine.managers.UrlManager;
import ru.pelraro.mailnews.CallbackTask;
import ru.pelraro.mailnews.ResultCallback;
import ru.pelraro.util.AuthRetryHandler;
import ru.pelraro.util.AuthStore;
import ru.pelraro.util.Error;

final class AuthRequest extends CallbackTask {
	final ArticleSharer owner;
	final boolean needAuth;
	
	AuthRequest(ArticleSharer owner, ResultCallback callback, boolean needAuth) {
		super(callback);
		this.owner = owner;
		this.needAuth = needAuth;
	}
	
	@Override
	public final void process(ResultCallback result) {
		StringBuilder url = new StringBuilder(UrlManager.getInstance().shareUrl);
		url.append('?').append(owner.idParam);
		
		AuthResponseLoader authResultProxy = new AuthResponseLoader(this, url.toString(), result);
		// When needAuth is set, owner.context must be an Activity or the cast throws. When it is
		// not set, no retry handler is passed.
		AuthRetryHandler callback = needAuth ? LoginPage.createAuthCallback((Activity)owner.context) : null;
		
		try {
			AuthStore.executeWithAuth(owner.context, authResultProxy, callback);
		} catch (Error error) {
			result.input = error;
		}
	}
}
