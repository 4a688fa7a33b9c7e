package ru.pelraro.mailbox.cmd.server;

/**
 * Turns one response into a status: {@link #process()} runs the subclass's {@link #handleResponse()}.
 */
public abstract class ResponseProcessor extends ResponseCommand {

    public ResponseProcessor(NetworkCommand.Response response, NetworkCommand.NetworkCommandBaseDelegate delegate) {
        super(response, delegate);
    }

    public CommandStatus<?> process() {
        return handleResponse();
    }
}
