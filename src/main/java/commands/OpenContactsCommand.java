package commands;

import app.webview.handlers.MiniAppBridge;

/**
 * The open-contacts bridge call of a mini app: the bridge that gets the reply (null when none is
 * attached).
 */
public final class OpenContactsCommand {
    public final MiniAppBridge bridge;

    public OpenContactsCommand(MiniAppBridge bridge) {
        this.bridge = bridge;
    }
}
