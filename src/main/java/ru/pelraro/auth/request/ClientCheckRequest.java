/*
 * Builds a parameterised GET command that turns the answer into a Boolean. It plugs its own
 * session config into the NetworkCommand machinery. That config adds nothing to the URL or
 * connection, takes the host from the annotated host provider, reads the status from the JSON
 * answer rather than the HTTP code, and lets a StandardResponseProcessor drive the response.
 * onPostExecuteRequest then reads body.internal out of that same answer text.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.auth.R;
import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.CommandExecutor;
import ru.pelraro.mailbox.cmd.server.AuthInfo;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.HostProviderAnnotation;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.mailbox.cmd.server.ResponseProcessor;
import ru.pelraro.mailbox.cmd.server.StandardResponseProcessor;

/**
 * Asks the sign-in server whether a calling package is one of the maker's own clients:
 * GET /api/v1/oauth/client/check?client_id=..&package_name=..&sha256=.. on the "oauth" host
 * (the setting ru.pelraro.preference_host_oauth, else localhost:8080). The answer is
 * {"status":200,"body":{"internal":true|false}}; the OK data is that boolean.
 */
@HostProviderAnnotation(prefKey = "oauth", defScheme = R.string.oauth_default_scheme, defHost = R.string.oauth_default_host)
@RequestPath(pathSegments = {"api", "v1", "oauth", "client", "check"})
public class ClientCheckRequest extends NetworkCommand<ClientCheckRequest.CheckParams, Boolean> {

    // No RequestListener is passed in, because createHostProvider below supplies the host from the
    // class's HostProviderAnnotation through getHostProvider.
    public ClientCheckRequest(Context context, CheckParams params) {
        super(context, params);
    }

    public static class CheckParams {
        @Param(name = "client_id")
        private final String clientId;
        @Param(name = "package_name")
        private final String packageName;
        @Param(name = "sha256")
        private final String sha256;

        public CheckParams(String clientId, String packageName, String sha256) {
            this.clientId = clientId;
            this.packageName = packageName;
            this.sha256 = sha256;
        }
    }

    @Override
    protected Boolean onPostExecuteRequest(Response response) throws PostExecuteException {
        try {
            // A missing "body" object or "internal" key, or a value that is neither a boolean nor
            // the string "true"/"false", raises JSONException. That turns into
            // PostExecuteException, so the command fails rather than answering false.
            return new JSONObject(response.getRespString()).getJSONObject("body").getBoolean("internal");
        } catch (JSONException e) {
            throw new PostExecuteException(e);
        }
    }

    /**
     * Runs on the caller's executor: the caller check itself already holds the network executor.
     */
    @NonNull
    @Override
    protected CommandExecutor selectCodeExecutor(CommandContext context) {
        return context.getExecutor("DEFAULT");
    }

    @Override
    protected AuthInfo.ApiInterface getApiInterface() {
        // The lambda builds a new SessionConfig each time the interface is asked for one, so no
        // state is shared between calls.
        return () -> new AuthInfo.SessionConfig() {
            @Override
            public AuthInfo.SessionSetter createSessionSetter(NetworkCommand command) {
                // the check is made before any sign-in, so it carries no session
                return new AuthInfo.SessionSetter() {
                    @Override
                    public void applyToUrl(Uri.Builder urlBuilder) {
                    }

                    @Override
                    public void applyToConnection(URLConnection connection) {
                    }
                };
            }

            @Override
            public RequestListener createHostProvider(Context context) {
                return getHostProvider();
            }

            @Override
            public NetworkCommand.NetworkCommandBaseDelegate createDelegate(NetworkCommand command) {
                // The qualified ClientCheckRequest.this.new is needed because
                // NetworkCommandBaseDelegate is an inner class and must be bound to this command
                // instance.
                return ClientCheckRequest.this.new NetworkCommandBaseDelegate() {
                    @Override
                    protected CommandStatus<?> onFolderAccessDenied() {
                        // A folder-access-denied outcome maps to a plain ERROR with no cause.
                        return new CommandStatus.ERROR<>();
                    }

                    @Override
                    protected String getResponseStatusImpl(String value) {
                        try {
                            // The status comes from the JSON "status" field, not from the HTTP
                            // code: {"status":200,"body":{...}} gives "200".
                            return String.valueOf(new JSONObject(value).getInt("status"));
                        } catch (JSONException e) {
                            // A body that is not JSON, or has no integer "status", is reported as
                            // "500".
                            return "500";
                        }
                    }
                };
            }

            @Override
            public ResponseProcessor createResponseProcessor(Response response,
                    NetworkCommand.NetworkCommandBaseDelegate delegate) {
                return new StandardResponseProcessor(response, delegate);
            }
        };
    }
}
