/*
 * Base for requests that fetch a one-time code as JSON from a cgi-bin endpoint whose second path
 * segment comes from {path}. Each request runs on the executor registered as NETWORK. CodeDelegate
 * first turns the body into a status, which counts as HTTP 200 only when status is ok and a code
 * field is present; onPostExecuteRequest then pulls the code out. Subclasses supply a Params type,
 * which declares mob_json and simple GET parameters, each set to 1.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.CodeExecutor;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.mailbox.cmd.server.ResponseProcessor;
import ru.pelraro.mailbox.cmd.server.StandardResponseProcessor;
import ru.pelraro.mailbox.cmd.server.AuthInfo.SessionConfig;
import ru.pelraro.util.log.Log;

@RequestPath(pathSegments = { "cgi-bin", "{path}" })
public abstract class OAuthCodeRequestBase<P extends OAuthCodeRequestBase.Params> extends SingleRequest<P, String> {

    public static final String STATUS = "status";
    public static final String CODE = "code";

    private final static Log LOG = Log.getLog(OAuthCodeRequestBase.class);

    protected OAuthCodeRequestBase(Context context, RequestListener requestListener, P params) {
        super(context, params, requestListener);
    }

    @NonNull
    @Override
    protected CodeExecutor selectCodeExecutor(CommandContext context) {
        return context.getExecutor("NETWORK");
    }

    @NonNull
    @Override
    protected String onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        try {
            JSONObject root = new JSONObject(response.getRespString());
            return root.getString(CODE);
        } catch (JSONException e) {
            LOG.e("Error while parsing response " + e);
            throw new NetworkCommand.PostExecuteException(e);
        }
    }

    @Override
    protected ResponseProcessor getResponseProcessor(NetworkCommand.Response response, SessionConfig SessionConfig, NetworkCommand<P, String>.NetworkCommandBaseDelegate baseDelegate) {
        return new StandardResponseProcessor(response, baseDelegate);
    }

    @Override
    protected NetworkCommand<P, String>.NetworkCommandBaseDelegate getCustomDelegate() {
        return new CodeDelegate();
    }

    public static class Params {

        @Keep
        @Param(name = "mob_json", method = HttpMethod.GET)
        private static final int MOB_JSON = 1;

        @Keep
        @Param(name = "simple", method = HttpMethod.GET)
        private static final int SIMPLE = 1;

        public Params(String email, String task, String remoteId, String remotePassword, String script, String token) {
        }
    }

    public class CodeDelegate extends NetworkCommand<P, String>.NetworkCommandBaseDelegate {

        @Override
        protected CommandStatus<?> onError(NetworkCommand.Response response) {
            // A body that contains the substring fail anywhere, for example {"status":"fail"}, is
            // reported as an invalid login. Any other error falls back to the base delegate's
            // handling.
            String respString = response.getRespString();
            if (respString.contains("fail")) {
                return new CommandStatus.ERROR_INVALID_LOGIN();
            }
            return super.onError(response);
        }

        @Override
        protected CommandStatus<?> onFolderAccessDenied() {
            // A folder-access denial is reported as a generic error, not as a login error.
            return new CommandStatus.ERROR<>();
        }

        @Override
        protected String getResponseStatusImpl(String responseBody) {
            try {
                JSONObject json = new JSONObject(responseBody);
                if (json.getString(STATUS).equalsIgnoreCase("ok") && json.has(CODE)) {
                    return String.valueOf(HttpURLConnection.HTTP_OK);
                }
            } catch (JSONException e) {
                LOG.e("Error parsing response " + e);
            }
            return "-1";
        }
    }
}
