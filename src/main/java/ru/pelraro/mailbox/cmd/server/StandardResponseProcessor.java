package ru.pelraro.mailbox.cmd.server;

/**
 * A response whose body carries its own status (see {@link ParsedResponseCommand}).
 */
public class StandardResponseProcessor extends ParsedResponseCommand {

    public StandardResponseProcessor(NetworkCommand.Response response, NetworkCommand.NetworkCommandBaseDelegate delegate) {
        super(response, delegate);
    }
}
