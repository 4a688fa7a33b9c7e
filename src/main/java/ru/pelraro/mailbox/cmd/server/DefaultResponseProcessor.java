package ru.pelraro.mailbox.cmd.server;

/**
 * A response judged by its HTTP status alone (see {@link PlainResponseCommand}).
 */
public class DefaultResponseProcessor extends PlainResponseCommand {

    public DefaultResponseProcessor(NetworkCommand.Response response, NetworkCommand.NetworkCommandBaseDelegate delegate) {
        super(response, delegate);
    }
}
