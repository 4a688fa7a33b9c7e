/*
 * Holds the context, the cancel callback and the current bottom sheet for the buy prompt.
 * BuyDialogClickListener and ReturnToAppAction read these fields to dismiss the sheet and notify
 * the callback.
 */
package app.autobuy;

import android.content.Context;

import app.bottomsheet.BottomSheetBase;
import kotlin.jvm.internal.Intrinsics;

public final class AutoBuyController {
    public BottomSheetBase dialog;
    public final Context context;
    /**
     * Listeners cast this to PermissionDeniedCallback, so it must be one.
     */
    public final BuyCallback callback;

    public interface BuyCallback {
        void onCancel();
    }

    public AutoBuyController(Context context, BuyCallback buyCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.callback = buyCallback;
    }
}
