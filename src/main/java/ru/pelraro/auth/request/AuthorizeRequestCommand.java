package ru.pelraro.auth.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.Formats;

/**
 * A POST to the sign-in server whose answer is the session: the "Mpop" cookie it sets.
 */
public abstract class AuthorizeRequestCommand<P, T> extends PostRequest<P, T> {

    private static final Formats.StringConverter HIDE_VALUE = value ->
            value.length() > 4 ? value.substring(0, 4) + "..." : "...";

    public AuthorizeRequestCommand(Context context, P params) {
        super(context, params);
    }

    public AuthorizeRequestCommand(Context context, P params, RequestListener hostProvider) {
        super(context, params, hostProvider);
    }

    /**
     * The session cookie of a successful answer; an answer without it is no sign-in.
     */
    protected Result getOkResult(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        String mpop = extractCookie(getConnection(), "Mpop", HIDE_VALUE);
        if (mpop == null) {
            throw new NetworkCommand.PostExecuteException("no Mpop cookie in the answer");
        }
        return new Result(mpop);
    }

    public static class Result {
        private final String mMpopCookie;

        public Result(String mpopCookie) {
            mMpopCookie = mpopCookie;
        }

        public String getMpopCookie() {
            return mMpopCookie;
        }
    }
}
