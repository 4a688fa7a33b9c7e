/*
 * Sends a POST with no parameters to api/v1/user/signup/confirm on the host that
 * PreferenceHostProvider resolves under "registration". Any reply that reaches
 * onPostExecuteRequest becomes an empty CommandResult, and its content is ignored.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import androidx.annotation.NonNull;

import app.auth.res.Strings;

import ru.pelraro.auth.request.PostRequest;
import ru.pelraro.mailbox.cmd.CommandResult;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.PreferenceHostProvider;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@RequestPath(pathSegments = {"api", "v1", "user", "signup", "confirm"})
@LogTag(logTag = "RegCapchaCmd")
public class RegCaptchaCmd extends PostRequest<Void, CommandResult> {

    private static final Log LOG = Log.getLog(RegCaptchaCmd.class);

    public RegCaptchaCmd(Context context) {
        // The params are null, matching the Void type parameter.
        super(context, null, new PreferenceHostProvider(context, "registration",
                Strings.registration_default_scheme, Strings.registration_default_host));
    }

    @NonNull
    @Override
    protected CommandResult onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        return new CommandResult();
    }
}
