package app.webview.handlers;

import android.app.Activity;
import app.geodata.AllowMessagesBase;
import app.init.ErrorDescriptor;
import host.ActivityHost;
import photo.access.BridgeMethod;
import scanner.CodeReaderKit;

/**
 * The code reader and capture commands of a mini app (OpenCodeReaderAction and OpenPrirozoCaptureAction run them): the
 * kit's screen opens over the mini app's screen and answers the page itself; a device without the kit answers
 * UNSUPPORTED_PLATFORM, no screen to open it over UNKNOWN_ERROR.
 */
public final class DeviceToolCommand extends AllowMessagesBase {
    public final BridgeMethod method;

    public DeviceToolCommand(MiniAppBridge bridge, BridgeMethod method) {
        this.view = bridge;
        this.method = method;
    }

    @Override
    public void onJsonReceived(String request) {
        MiniAppBridge bridge = this.view;
        if (bridge == null) {
            return;
        }
        ActivityHost screen = bridge.presenter != null ? bridge.presenter.getView() : null;
        Activity activity = screen != null ? screen.getActivity() : null;
        if (activity == null) {
            bridge.sendError(method, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null);
            return;
        }
        boolean opened = method == BridgeMethod.OPEN_CODE_READER
                ? CodeReaderKit.openCodeReader(activity) : CodeReaderKit.openCapture(activity, request);
        if (!opened) {
            bridge.sendError(method, ErrorDescriptor.ErrorCode.UNSUPPORTED_PLATFORM, null);
        }
    }
}
