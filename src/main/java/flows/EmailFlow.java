package flows;

import app.launch.Permissions;
import app.webview.handlers.MiniAppBridge;
import io.reactivex.disposables.CompositeDisposable;
import eventlog.BridgeEventLogger;

/**
 * The get-email bridge call of a mini app: the bridge that gets the reply, the logger of the user's
 * choice, the permissions the e-mail is asked through and the disposables that hold the request while
 * the screen lives.
 */
public final class EmailFlow {
    public final MiniAppBridge bridge;
    public final BridgeEventLogger logger;
    public final Permissions permissions;
    private final CompositeDisposable disposables;

    public EmailFlow(MiniAppBridge bridge, BridgeEventLogger logger, Permissions permissions, CompositeDisposable disposables) {
        this.bridge = bridge;
        this.logger = logger;
        this.permissions = permissions;
        this.disposables = disposables;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }
}
