/*
 * Zero-argument action that triggers the code-reader command. It reaches the command through the
 * bridge presenter's permission manager by feature key and passes null as its JSON input.
 */
package ads.bridge;

import app.geodata.AllowMessagesBase;
import host.ActivityHost;
import app.permissions.FeatureKey;
import app.permissions.PermissionManager;
import kotlin.Unit;
import rs.Function0;
import ss.Lambda;

public final class OpenCodeReaderAction extends Lambda implements Function0 {
    public final ActionBridgeHolder holder;

    @Override
    public final Object invoke() {
        // If the presenter, the permission manager or the registered command is missing, this does
        // nothing and still returns Unit.
        ActivityHost.MiniAppPresenter presenter = this.holder.bridge.presenter;
        if (presenter != null) {
            PermissionManager permissionManager = presenter.getPermissionManager();
            if (permissionManager != null) {
                AllowMessagesBase allowMessagesBase = permissionManager.getCommand(FeatureKey.OPEN_CODE_READER);
                if (allowMessagesBase != null) {
                    allowMessagesBase.onJsonReceived(null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public OpenCodeReaderAction(ActionBridgeHolder bridgeHolder) {
        super(0);
        this.holder = bridgeHolder;
    }
}
