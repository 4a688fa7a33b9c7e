/*
 * Maps a network response to a command status using only the HTTP code, after logging either the
 * body or the code, depending on what the delegate expects.
 */
package ru.pelraro.mailbox.cmd.server;

import org.apache.http.HttpStatus;

import ru.pelraro.util.log.Log;

public class PlainResponseCommand extends ResponseProcessor {

	private final static Log log = Log.getLog(PlainResponseCommand.class);
	
	public PlainResponseCommand(NetworkCommand.Response response, NetworkCommand.NetworkCommandBaseDelegate delegate) {
		super(response, delegate);
	}

	@Override
	public CommandStatus<?> handleResponse() {
		if (getDelegate().isStringResponse()) {
			log.d("response " + getResponse().getRespString());
		} else {
			log.d("response status = " + getResponse().getStatusCode());
		}
		// Any code other than 200, including other 2xx codes, goes to onError.
		CommandStatus<?> status = getResponse().getStatusCode() != HttpStatus.SC_OK ? getDelegate().onError(
				getResponse()) : getDelegate().onResponseOk(getResponse());
		return status;
	}
	
}
