package app.webview.handlers;

import java.util.List;

import app.init.ErrorDescriptor;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses.BridgeResponseSender;

/**
 * Hears the device permissions a mini app's call was refused (the list of those missing) and fails the call with
 * NO_PERMISSIONS; kind names the call: 1 is DOWNLOAD_FILE (StorageDialogClickListener).
 */
public final class DenyCallback implements rs.l_2<List<String>, kotlin.Unit> {
    public final MiniAppBridge bridge;
    public final int kind;

    public DenyCallback(MiniAppBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit b(List<String> denied) {
        BridgeResponseSender.sendError$default(bridge, BridgeMethod.DOWNLOAD_FILE, ErrorDescriptor.ErrorCode.NO_PERMISSIONS, null, null, null, 28, null);
        return kotlin.Unit.INSTANCE;
    }
}
