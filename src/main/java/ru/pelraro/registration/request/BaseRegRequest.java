/*
 * Turns failed registration responses into lists of ErrorValue for the command layer.
 * BaseRegRequest only forwards its constructors to PostRequest. The inner ErrorMappingDelegate
 * overrides onError: it first reads a JSON envelope with "body" and "status" from the response
 * text, and if that parse fails it falls back to the HTTP status code of the response. Both paths
 * go through errorsForStatus, so one status table serves envelope codes and transport codes alike.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.auth.request.PostRequest;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValue;

public abstract class BaseRegRequest<P, V> extends PostRequest<P, V> {

    protected BaseRegRequest(Context context, P params) {
        super(context, params);
    }

    protected BaseRegRequest(Context context, P params, RequestListener hostProvider) {
        super(context, params, hostProvider);
    }

    public abstract class ErrorMappingDelegate extends NetworkCommandBaseDelegate {

        /**
         * Each case returns an immutable single-element list. Only the default case carries the
         * body text, so an unlisted code such as 500 yields SERVERERROR with the server body,
         * while 429 yields LIMIT_EXCEED_MIN with an empty string.
         */
        List<ErrorValue> errorsForStatus(int code, String body) {
            switch (code) {
                case 403:
                    return Collections.singletonList(new ErrorValue(ErrorStatus.ACCESS_DENIED, ""));
                case 404:
                    return Collections.singletonList(new ErrorValue(ErrorStatus.METHOD_UNAVAILABLE, ""));
                case 429:
                    return Collections.singletonList(new ErrorValue(ErrorStatus.LIMIT_EXCEED_MIN, ""));
                case 449:
                    return Collections.singletonList(new ErrorValue(ErrorStatus.LIMIT_EXCEED, ""));
                case 503:
                    return Collections.singletonList(new ErrorValue(ErrorStatus.SERVER_UNAVAILABLE, ""));
                default:
                    return Collections.singletonList(new ErrorValue(ErrorStatus.SERVERERROR, body));
            }
        }

        @Override
        protected CommandStatus<?> onError(NetworkCommand.Response response) {

            try {
                JSONObject jsonObject = new JSONObject(response.getRespString());
                String body = jsonObject.getString("body");
                int status = jsonObject.getInt("status");
                List<ErrorValue> errors = errorsForStatus(status, body);
                return new CommandStatus.ERROR(errors);
            } catch (JSONException e) {
                int status = response.getStatusCode();
                List<ErrorValue> errors = errorsForStatus(status, "");
                return new CommandStatus.ERROR(errors);
            }
        }
    }
}
