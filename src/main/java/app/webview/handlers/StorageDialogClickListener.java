/*
 * Handles a click on the storage dialog by asking for the storage permission needed by a pending
 * file download. It builds a StorageDownloadAction from the saved bridge, context, URL, file name
 * and request id, and passes it to PermissionDialogs.show with a DenyCallback created with 1.
 */
package app.webview.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;

import app.core2.PermissionDialogs;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.R;

public final class StorageDialogClickListener implements DialogInterface.OnClickListener {
    public final MiniAppBridge owner;
    public final Context context;
    public final String url;
    public final String fileName;
    public final String requestId;

    public StorageDialogClickListener(MiniAppBridge bridgeApi, Context context, String url, String fileName, String requestId) {
        this.owner = bridgeApi;
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.requestId = requestId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MiniAppBridge bridgeApi = this.owner;
        Context context = this.context;
        String url = this.url;
        String fileName = this.fileName;
        String requestId = this.requestId;
        Intrinsics.checkNotNullParameter(bridgeApi, "this$0");
        Intrinsics.checkNotNullParameter(context, "$it");
        // The URL, file name and request id must be non-null, or these Kotlin checks throw before
        // the permission dialog is shown.
        Intrinsics.checkNotNullExpressionValue(url, "url");
        Intrinsics.checkNotNullExpressionValue(fileName, "filename");
        Intrinsics.checkNotNullExpressionValue(requestId, "requestId");
        Rect bounds = MiniAppBridge.DEFAULT_RECT;
        StorageDownloadAction storageDownloadAction = new StorageDownloadAction(bridgeApi, context, url, fileName, requestId);
        // The same string resource is passed for both text arguments.
        PermissionDialogs.INSTANCE.show(context, PermissionDialogs.STORAGE, R.string.vk_permissions_storage, R.string.vk_permissions_storage, storageDownloadAction, (rs.l_2) new DenyCallback(bridgeApi, 1));
    }
}
