package ru.pelraro.auth.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.server.RequestListener;

/**
 * Asks an outside mail service (Google, Outlook) for the address of the account an OAuth access
 * token belongs to; the subclass names the host, the path and how the answer is read.
 */
public abstract class GetEmailRequest<P> extends SingleRequest<P, GetEmailRequest.Result> {

    public GetEmailRequest(Context context, P params) {
        super(context, params);
    }

    public GetEmailRequest(Context context, P params, RequestListener requestListener) {
        super(context, params, requestListener);
    }

    public static class Result {
        private final String mEmail;

        public Result(String email) {
            mEmail = email;
        }

        public String getEmail() {
            return mEmail;
        }
    }
}
