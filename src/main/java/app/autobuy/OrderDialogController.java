/*
 * Holds the context, callback and current bottom sheet used by the order prompt's listeners.
 * OrderDialogClickListener and DenyOrderAction cast the callback to MultiTaskHandler, so it must
 * be one.
 */
package app.autobuy;

import android.content.Context;

import app.bottomsheet.BottomSheetBase;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDialogController {
    public BottomSheetBase dialog;
    public final Context context;
    public final OrderCallback callback;

    public interface OrderCallback {
    }

    public OrderDialogController(Context context, OrderCallback orderCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.callback = orderCallback;
    }
}
