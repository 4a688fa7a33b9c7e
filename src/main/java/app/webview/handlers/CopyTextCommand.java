/*
 * Reads the page's JSON, puts its text field on the system clipboard and answers result true. JSON
 * that fails to parse, or has no text field, answers INVALID_PARAMS.
 */
package app.webview.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import app.geodata.AllowMessagesBase;
import app.init.ErrorDescriptor;
import org.json.JSONException;
import org.json.JSONObject;
import photo.access.BridgeMethod;

/** The COPY_TEXT command of a mini app (CopyTextCall hands it the page's JSON): puts its text on the clipboard. */
public final class CopyTextCommand extends AllowMessagesBase {

    @Override
    public void onJsonReceived(String json) {
        MiniAppBridge bridge = this.view;
        // With no bridge there is no one to answer, and with no context no clipboard to reach, so
        // the call ends silently.
        if (bridge == null || bridge.context == null) {
            return;
        }
        try {
            // getString throws JSONException when the key is absent, e.g. {"txt":"a"}, which lands
            // in the INVALID_PARAMS branch.
            String text = new JSONObject(json).getString("text");
            ClipboardManager clipboard = (ClipboardManager) bridge.context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            bridge.sendResult(BridgeMethod.COPY_TEXT, new JSONObject().put("result", true));
        } catch (JSONException e) {
            bridge.sendError(BridgeMethod.COPY_TEXT, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null);
        }
    }
}
