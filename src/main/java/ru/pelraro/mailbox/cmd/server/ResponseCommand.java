/*
 * Abstract base holding a network response and the delegate that interprets it. Both are set once
 * in the constructor, and subclasses implement handleResponse to turn the two into a command
 * status.
 */
package ru.pelraro.mailbox.cmd.server;

public abstract class ResponseCommand {
	
	private final NetworkCommand.Response response;
	private final NetworkCommand.NetworkCommandBaseDelegate delegate;

	public ResponseCommand(NetworkCommand.Response response, NetworkCommand.NetworkCommandBaseDelegate delegate) {
		this.response = response;
		this.delegate = delegate;
	}

	protected NetworkCommand.Response getResponse() {
		return response;
	}

	protected NetworkCommand.NetworkCommandBaseDelegate getDelegate() {
		return delegate;
	}
	
	public abstract CommandStatus<?> handleResponse();
}
