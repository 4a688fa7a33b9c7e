/*
 * Passes the web app's raw JSON to the command registered under GET_STEPS_STAT in the presenter's
 * permission manager. A null presenter, permission manager or command ends the call quietly, with
 * no reply to the web app.
 */
package app.webview.handlers;

import app.geodata.AllowMessagesBase;
import app.permissions.FeatureKey;
import app.permissions.PermissionManager;
import host.ActivityHost;
import kotlin.Unit;

public final class GetStepsStatCall extends ss.m_2 implements rs.a_2 {
    public final Bridge calls;
    public final String json;

    @Override
    public final Object invoke() {
        ActivityHost.MiniAppPresenter presenter = this.calls.presenter;
        if (presenter != null) {
            PermissionManager permissionManager = presenter.getPermissionManager();
            if (permissionManager != null) {
                AllowMessagesBase command = permissionManager.getCommand(FeatureKey.GET_STEPS_STAT);
                if (command != null) {
                    // The string reaches the command unparsed and without a null check.
                    command.onJsonReceived(this.json);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public GetStepsStatCall(String json, Bridge calls) {
        super(0);
        this.calls = calls;
        this.json = json;
    }
}
