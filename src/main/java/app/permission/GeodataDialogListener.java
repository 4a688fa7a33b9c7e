package app.permission;

import app.auth.callbacks.ActionTask;
import app.geodata.GeodataController;
import app.permissions.PermissionManager;
import app.launch.Permissions;
import app.sdk.DialogController;

/**
 * The answer to the geodata permission dialog a mini app's GET_GEODATA call shows: allowing grants the mini app the
 * geo permission (PermissionManager.checkPermission tells the server) and goes on to the location; declining answers
 * the page with USER_DENIED (ActionTask case 10).
 */
public final class GeodataDialogListener implements DialogController.DialogListener {
    public final GeodataController controller;
    public final boolean option;

    public GeodataDialogListener(GeodataController controller, boolean option) {
        this.controller = controller;
        this.option = option;
    }

    @Override
    public void onConfirm() {
        if (controller.permissionChecker instanceof PermissionManager) {
            PermissionManager manager = (PermissionManager) controller.permissionChecker;
            io.reactivex.disposables.CompositeDisposable disposables = controller.getDisposable();
            io.reactivex.disposables.Disposable granted = manager.checkPermission(Permissions.Permission.GEO)
                    .subscribe(done -> { }, app.log.ErrorLogger.INSTANCE::log);
            if (disposables != null) {
                disposables.add(granted);
            }
        }
        controller.requestGeodata(option);
    }

    @Override
    public void onCancel() {
        new ActionTask(controller).invoke();
    }
}
