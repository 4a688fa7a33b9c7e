package commands;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import androidx.fragment.app.Fragment;
import app.core2.PermissionDialogs;
import app.dispatch2.ResultHandler;
import app.geodata.AllowMessagesBase;
import app.init.ErrorDescriptor;
import app.webview.handlers.MiniAppBridge;
import host.ActivityHost;
import org.json.JSONException;
import org.json.JSONObject;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import ru.pelraro.mailnews.R;

/**
 * The open-contacts command of a mini app (OpenContactsAction runs it): once the contacts permission is granted the
 * phone picker opens and the picked contact's phone and name answer the page; a refused permission or a closed
 * picker is USER_DENIED. bridge gets the reply (null when none is attached).
 */
public final class OpenContactsCommand extends AllowMessagesBase {
    /** The request code the phone picker is started under. */
    public static final int PICK_CONTACT = 0x0C0C;

    public final MiniAppBridge bridge;

    public OpenContactsCommand(MiniAppBridge bridge) {
        this.bridge = bridge;
        this.view = bridge;
    }

    @Override
    public void onJsonReceived(String json) {
        ActivityHost.MiniAppPresenter presenter = bridge != null ? bridge.presenter : null;
        ActivityHost screen = presenter != null ? presenter.getView() : null;
        Activity activity = screen != null ? screen.getActivity() : null;
        if (activity == null) {
            if (bridge != null) {
                BridgeResponses.BridgeResponseSender.sendError(bridge, BridgeMethod.OPEN_CONTACTS, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
            }
            return;
        }
        PermissionDialogs.requestPermissions(PermissionDialogs.INSTANCE, activity, new String[] {"android.permission.READ_CONTACTS"},
                R.string.vk_permissions_go_to_settings_contacts, R.string.vk_permissions_go_to_settings_contacts, () -> {
                    Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    // a screen that is a fragment gets the picker's result itself and hands it to its bridge
                    if (screen instanceof Fragment) {
                        ((Fragment) screen).startActivityForResult(pick, PICK_CONTACT);
                    } else {
                        activity.startActivityForResult(pick, PICK_CONTACT);
                    }
                    return kotlin.Unit.INSTANCE;
                }, new ResultHandler(this), null, 64);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {
        if (requestCode != PICK_CONTACT || bridge == null) {
            return;
        }
        Uri picked = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (picked == null || bridge.context == null) {
            BridgeResponses.BridgeResponseSender.sendError(bridge, BridgeMethod.OPEN_CONTACTS, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
            return;
        }
        String[] columns = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        try (Cursor cursor = bridge.context.getContentResolver().query(picked, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                BridgeResponses.BridgeResponseSender.sendError(bridge, BridgeMethod.OPEN_CONTACTS, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
                return;
            }
            bridge.sendResult(BridgeMethod.OPEN_CONTACTS, new JSONObject().put("phone", cursor.getString(0)).put("first_name", cursor.getString(1)));
        }
    }
}
