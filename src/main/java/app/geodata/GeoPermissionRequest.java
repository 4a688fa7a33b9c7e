package app.geodata;

import app.auth.callbacks.ActionTask;
import app.core2.AppUtils;
import app.core3.ResultQueue;
import app.launch.Permissions;
import app.ui2.PendingResults;
import com.vk.superapp.browser.utils.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action that queues a location request for the controller's params and then asks
 * for geo permission.
 */
public final class GeoPermissionRequest extends Lambda<Unit> implements Function0<Unit>
{
    public final GeoPermissionResult controller;
    public final boolean locationGranted;
    public final boolean showDialog;

    @Override
    public final Object invoke()
    {
        ResultQueue queue = PendingResults.queue;

        a_2 request = new a_2(controller.params, AppUtils.toSingletonList(a_2.a_3.LOCATION.a()));

        // The request is published before the permission prompt, so it is emitted even if
        // permission is later denied.
        queue.events.onNext (request);

        GeoPermissionResult target = controller;

        // Both flags reach the result callback unchanged. ActionTask is passed as the finish
        // action.
        target.requestPermission (Permissions.Permission.GEO, new GeodataRequestLambda(target, locationGranted, showDialog),
                                  (Function0<Unit>) new ActionTask(controller));
        return Unit.INSTANCE;
    }

    public GeoPermissionRequest (final GeoPermissionResult controller, final boolean locationGranted, final boolean showDialog) {
        super(0);
        this.controller = controller;
        this.locationGranted = locationGranted;
        this.showDialog = showDialog;
    }
}
