/*
 * Decides how to answer a geodata request once a Boolean arrives. With no live activity it sends
 * an unknown error over the mini-app bridge. On true it asks the controller for geodata directly.
 * On false it shows the geodata permission dialog, which can first be gated by a bridge access
 * check.
 */
package app.geodata;

import android.app.Activity;

import analytics.EventTracker;

import app.init.ErrorDescriptor;

import app.permission.GeodataDialogListener;

import photo.access.BridgeMethod;

import photo.access.BridgeResponses;

import app.sdk.DialogController;

import app.superapp.SuperappServices;

import app.webview.handlers.MiniAppBridge;

/**
 * Runs on the Boolean passed to b. Every path returns kotlin.Unit.INSTANCE, so callers learn the outcome only
 * through the bridge, the dialog or the geodata request.
 */
public final class GeodataRequestLambda extends ss.m_2 implements rs.l_2 {
    public final GeodataController appType;
    public final boolean checkBridgeAccess;
    public final boolean requestOption;

    public GeodataRequestLambda(GeodataController appType, boolean checkBridgeAccess, boolean requestOption) {
        super(1);
        this.appType = appType;
        this.checkBridgeAccess = checkBridgeAccess;
        this.requestOption = requestOption;
    }

    @Override
    public final Object b(Object obj) {
        boolean booleanValue = (Boolean) obj;
        final GeodataController appType = this.appType;
        boolean checkAccess = this.checkBridgeAccess;
        final boolean option = this.requestOption;
        Activity activity = appType.host.getActivity();
        // A missing, finishing or destroyed activity ends the request here; when no bridge is
        // attached, nothing is sent and control falls through to the shared return.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            MiniAppBridge bridge = appType.view;
            if (bridge != null) {
                BridgeResponses.BridgeResponseSender.sendError(bridge, BridgeMethod.GET_GEODATA, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
                return kotlin.Unit.INSTANCE;
            }
        } else if (booleanValue) {
            // The stored option goes to the controller unchanged; on the false path the same
            // option reaches the dialog listener instead.
            appType.requestGeodata(option);
        } else {
            if (checkAccess) {
                MiniAppBridge bridge = appType.view;
                // With checking on, a null bridge counts as denied, so a missing bridge and a
                // refused check both skip the dialog and the tracking event.
                if (bridge != null ? !BridgeResponses.BridgeResponseSender.checkAccess(bridge, BridgeMethod.GET_GEODATA, false, 2, null) : true) {
                    return kotlin.Unit.INSTANCE;
                }
            }
            DialogController.PermissionDialog.Geodata geodataDialog = DialogController.PermissionDialog.Geodata.INSTANCE;
            SuperappServices.getSuperappUiRouter().showPermissionDialog(geodataDialog, new GeodataDialogListener(appType, option));
            // The show event is tracked only after the dialog is routed, and only when a tracker
            // is present.
            EventTracker eventTracker = appType.eventTracker;
            if (eventTracker != null) {
                eventTracker.track("get_geodata", "show");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
