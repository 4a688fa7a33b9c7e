/*
 * Deferred step that asks for the location permission on behalf of a GeodataController. When
 * invoked, it first posts a PermissionsRequest for LOCATION, built from the controller's params,
 * to the shared PendingResults queue. It then calls requestPermission for GEO, with a
 * GeodataRequestLambda carrying both flags as the result callback and an ActionTask as the finish
 * callback.
 */
package app.geodata;

import app.auth.callbacks.ActionTask;
import app.core2.AppUtils;
import app.core3.ResultQueue;
import app.launch.Permissions;
import app.ui2.PendingResults;
import com.vk.superapp.browser.utils.PermissionsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeoPermissionRequest extends Lambda<Unit> implements Function0<Unit>
{
    public final GeodataController controller;
    public final boolean locationGranted;
    public final boolean showDialog;

    @Override
    public final Unit invoke()
    {
        ResultQueue queue = PendingResults.queue;

        PermissionsRequest request = new PermissionsRequest(controller.params, AppUtils.toSingletonList(PermissionsRequest.PermissionType.LOCATION.getValue()));

        queue.events.onNext (request);

        GeodataController target = controller;

        target.requestPermission (Permissions.Permission.GEO, new GeodataRequestLambda(target, locationGranted, showDialog),
                                  (Function0<Unit>) new ActionTask(controller));
        return Unit.INSTANCE;
    }

    public GeoPermissionRequest (final GeodataController controller, final boolean locationGranted, final boolean showDialog) {
        // Arity 0 matches Function0.
        super(0);
        this.controller = controller;
        this.locationGranted = locationGranted;
        this.showDialog = showDialog;
    }
}
