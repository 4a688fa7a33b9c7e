/*
 * Wraps a CookieRequestCommand for the given cookie URL so it can run as an AuthorizeRequest. The
 * constructor is protected, so only this package and subclasses can create one.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import ru.pelraro.auth.request.AuthorizeRequest;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "CookieRequest")
public class CookieRequest extends AuthorizeRequest<CookieRequestCommand> {

    private static final Log LOG = Log.getLog(CookieRequest.class);

    protected CookieRequest(Context context, String cookieUrl) {
        super(context, new CookieRequestCommand(context, cookieUrl));
    }
}
