/*
 * Posts the shared registration parameters to the mobile signup confirm endpoint, with the fixed
 * query values client=mobile and htmlencoded=false. Response handling comes from
 * RegServerCookieRequest, so success yields a CookieUrl. RegistrationByPhoneCmd reads that URL to
 * go on with the flow.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import androidx.annotation.Keep;

import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.registration.ui.AccountData;

@RequestPath(pathSegments = {"api", "v1", "user", "signup", "mobile", "confirm"})
public class RegConfirmCmd extends RegServerCookieRequest<RegConfirmCmd.Params> {

    public RegConfirmCmd(Context context, AccountData accountData, String code) {
        super(context, new Params(context, accountData, code));
    }

    public RegConfirmCmd(Context context, AccountData accountData, String code,
            RequestListener listener) {
        super(context, new Params(context, accountData, code), listener);
    }

    public static class Params extends RegServerRequest.RegistrationParams {

        @Param(method = HttpMethod.GET, name = "client")
        @Keep
        private static final String CLIENT = "mobile";

        @Param(method = HttpMethod.GET, name = "htmlencoded")
        @Keep
        private static final boolean HTML_ENCODED = false;

        /**
         * Only the context and account data are passed to RegistrationParams; the code argument is
         * not stored in these params.
         */
        public Params(final Context context, final AccountData accountData, final String code) {
            super(context, accountData);
        }
    }
}
