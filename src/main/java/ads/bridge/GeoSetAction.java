/*
 * Hands a geo string to the GEO command of the presenter's permission manager.
 */
package ads.bridge;

import kotlin.Unit;
import functions.Function0;
import app.geodata.AllowMessagesBase;
import host.ActivityHost;
import app.permissions.FeatureKey;
import app.permissions.PermissionManager;
import runtime.Lambda;

public final class GeoSetAction extends Lambda implements Function0<Unit> {
    public final String geoValue;
    public final JsonAppIdBuilder owner;

    public GeoSetAction(JsonAppIdBuilder jsonAppIdBuilder, String str) {
        super(0);
        this.owner = jsonAppIdBuilder;
        this.geoValue = str;
    }

    @Override
    public final Unit invoke() {
        PermissionManager permissionManager;
        ActivityHost.MiniAppPresenter miniAppPresenter = this.owner.bridge.presenter;
        // If the presenter, its permission manager or the GEO command is missing, the value is
        // dropped and no bridge reply is sent; otherwise onJsonReceived gets the string as is,
        // unparsed.
        if (miniAppPresenter != null && (permissionManager = miniAppPresenter.getPermissionManager()) != null) {
            FeatureKey featureKey = FeatureKey.GEO;
            AllowMessagesBase controller = permissionManager.getCommand(featureKey);
            if (controller != null) {
                String str = this.geoValue;
                controller.onJsonReceived(str);
            }
        }
        return Unit.INSTANCE;
    }
}
