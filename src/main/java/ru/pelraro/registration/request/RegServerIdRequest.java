package ru.pelraro.registration.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.RequestListener;

/**
 * A signup step whose answer is an id: {"status": 200, "body": "<id>"}.
 */
public abstract class RegServerIdRequest<P extends RegServerIdRequest.ExtendedAuthParams> extends RegServerRequest<P, String> {

    private static final String JSON_KEY_BODY = "body";

    public RegServerIdRequest(Context context, P params) {
        super(context, params);
    }

    public RegServerIdRequest(Context context, P params, RequestListener listener) {
        super(context, params, listener);
    }

    @Override
    protected String onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        try {
            return new JSONObject(response.getRespString()).getString(JSON_KEY_BODY);
        } catch (JSONException e) {
            throw new NetworkCommand.PostExecuteException(e);
        }
    }

    /**
     * Params of a signup step that may ask for the extended (confirmed) account.
     */
    public interface ExtendedAuthParams {
        boolean isExtendedAuth();
    }
}
