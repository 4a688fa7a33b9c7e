/*
 * One listener class serves two buttons of the buy prompt, told apart by index. Index 0 dismisses
 * the controller's sheet and calls onCancel. Any other index dismisses it and emits Unit on the
 * callback's onDenied stream. Both paths require the callback to be a PermissionDeniedCallback.
 */
package app.autobuy;

import android.view.View;

import app.bottomsheet.BottomSheetBase;
import app.superapp.bridge.PermissionDeniedCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BuyDialogClickListener implements View.OnClickListener {
    public final int index;
    public final AutoBuyController owner;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AutoBuyController this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The sheet closes before the callback runs, so it is already gone if the
                // notification throws.
                BottomSheetBase bottomSheetBase = this$0.dialog;
                if (bottomSheetBase != null) {
                    bottomSheetBase.dismiss();
                }
                ((PermissionDeniedCallback) this$0.callback).onCancel();
                return;
            // Every index except 0, not just 1, takes this denial path.
            default:
                AutoBuyController this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                BottomSheetBase bottomSheetBase2 = this$02.dialog;
                if (bottomSheetBase2 != null) {
                    bottomSheetBase2.dismiss();
                }
                ((PermissionDeniedCallback) this$02.callback).onDenied.onNext(Unit.INSTANCE);
                return;
        }
    }

    public BuyDialogClickListener(AutoBuyController owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
