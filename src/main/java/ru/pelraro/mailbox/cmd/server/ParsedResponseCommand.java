/*
 * Turns a network response into a command status by asking the delegate. A non-200 HTTP code goes
 * to onError. Otherwise a status code that the delegate pulls from the body selects onResponseOk,
 * onBadRequest or onError.
 */
package ru.pelraro.mailbox.cmd.server;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.util.log.Log;

public class ParsedResponseCommand extends ResponseProcessor {

	private final static Log log = Log.getLog(ParsedResponseCommand.class);
	
	public ParsedResponseCommand(NetworkCommand.Response response, NetworkCommand.NetworkCommandBaseDelegate delegate) {
		super(response, delegate);
	}

	@Override
	public CommandStatus<?> handleResponse() {
		if (getDelegate().isStringResponse()) {
			log.d("response " + getResponse().getRespString());
		} else {
			log.d("response status = " + getResponse().getStatusCode());
		}
		CommandStatus<?> status;
		if (getResponse().getStatusCode() != HttpStatus.SC_OK) {
			status = getDelegate().onError(getResponse());
		} else {
			String statusString = getDelegate().getResponseStatus(getResponse().getRespString());
			// Integer.parseInt throws NumberFormatException if the extracted status is null or not
			// a number, and nothing here catches it.
			switch (Integer.parseInt(statusString)) {
			case HttpStatus.SC_BAD_REQUEST:
				try {
					// The body must parse as a JSON object; if it does not, the 400 is reported
					// through onError instead.
					JSONObject jsonObject = new JSONObject(getResponse().getRespString());
					status = getDelegate().onBadRequest(jsonObject);
				} catch (JSONException e) {
					status = getDelegate().onError(getResponse());
				}
				break;
			case HttpStatus.SC_OK:
				status = getDelegate().onResponseOk(getResponse());
				break;
			default:
				status = getDelegate().onError(getResponse());

			}
		}
		return status;
	}
}
