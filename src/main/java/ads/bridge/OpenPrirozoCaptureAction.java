/*
 * Forwards a stored capture id to the command registered under the capture feature key, found
 * through the permission manager of the bridge's presenter.
 */
package ads.bridge;

import app.geodata.AllowMessagesBase;
import host.ActivityHost;
import app.permissions.FeatureKey;
import app.permissions.PermissionManager;
import kotlin.Unit;
import rs.Function0;
import ss.Lambda;

/**
 * Runs the prirozo-capture command only when presenter, permission manager and command all exist.
 * Otherwise it does nothing and returns Unit.
 */
public final class OpenPrirozoCaptureAction extends Lambda implements Function0 {
    public final ActionBridgeHolder holder;
    /**
     * Passed verbatim as the JSON argument to onJsonReceived. The code-reader and contacts actions
     * pass null there instead.
     */
    public final String captureId;

    @Override
    public final Object invoke() {
        ActivityHost.MiniAppPresenter presenter = this.holder.bridge.presenter;
        if (presenter != null) {
            PermissionManager permissionManager = presenter.getPermissionManager();
            if (permissionManager != null) {
                AllowMessagesBase allowMessagesBase = permissionManager.getCommand(FeatureKey.OPEN_PRIROZO_CAPTURE);
                if (allowMessagesBase != null) {
                    allowMessagesBase.onJsonReceived(this.captureId);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public OpenPrirozoCaptureAction(ActionBridgeHolder bridgeHolder, String str) {
        super(0);
        this.holder = bridgeHolder;
        this.captureId = str;
    }
}
