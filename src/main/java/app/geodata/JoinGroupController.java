package app.geodata;

import app.webview.handlers.MiniAppBridge;
import eventlog.BridgeEventLogger;

/**
 * The join-group bridge call of a mini app: the bridge that gets the reply, the logger of the user's
 * choice and the disposables that hold the request while the screen lives.
 */
public final class JoinGroupController {
    public final MiniAppBridge bridge;
    public final BridgeEventLogger eventLogger;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public JoinGroupController(MiniAppBridge bridge, BridgeEventLogger eventLogger, io.reactivex.disposables.CompositeDisposable disposables) {
        this.bridge = bridge;
        this.eventLogger = eventLogger;
        this.disposables = disposables;
    }

    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }
}
