/*
 * Reuses GetAltEmailByNameCmd, inheriting its request path, response parsing and error mapping.
 * Its parameters add only the account email as a POST "email" field on top of the parent fields.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "CheckEmailCmd")
public class CheckEmailCmd<P extends CheckEmailCmd.CheckEmailParams> extends GetAltEmailByNameCmd<P> {

    private static final Log LOG = Log.getLog(CheckEmailCmd.class);

    public CheckEmailCmd(Context context, P params) {
        super(context, params);
    }

    public static class CheckEmailParams extends GetAltEmailByNameCmd.Params {

        @Param(name = "email", method = HttpMethod.POST)
        private final String mEmail;

        public CheckEmailParams(AccountData accountData) {
            // The second argument reaches the parent as its auth token, so passing null here
            // leaves the {phone} path segment empty and auth_token null.
            this(accountData, null);
        }

        public CheckEmailParams(AccountData accountData, String initEmail) {
            super(accountData, initEmail);
            mEmail = accountData.getEmail();

        }
    }

}
