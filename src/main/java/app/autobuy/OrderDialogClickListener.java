/*
 * One listener serves two buttons of the order prompt, chosen by index. Index 0 reports
 * USER_DENIED for SHOW_ORDER_BOX through the dispatcher of the OrderBoxBridge held as the
 * MultiTaskHandler callback's payload. Any other index invokes the callback's extra as an rs.a_2.
 * Both then dismiss the controller's sheet when one is set.
 */
package app.autobuy;

import android.view.View;

import app.bottomsheet.BottomSheetBase;
import app.init.ErrorDescriptor;
import app.superapp.bridge.OrderBoxBridge;
import fastlogin.MultiTaskHandler;
import kotlin.jvm.internal.Intrinsics;

import photo.access.BridgeMethod;

public final class OrderDialogClickListener implements View.OnClickListener {
    public final int index;
    public final OrderDialogController owner;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                OrderDialogController this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((OrderBoxBridge) ((MultiTaskHandler) this$0.callback).payload).dispatcher.openScreen(BridgeMethod.SHOW_ORDER_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                BottomSheetBase bottomSheetBase = this$0.dialog;
                if (bottomSheetBase != null) {
                    bottomSheetBase.dismiss();
                    return;
                }
                return;
            default:
                OrderDialogController this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ((rs.a_2) ((MultiTaskHandler) this$02.callback).extra).invoke();
                BottomSheetBase bottomSheetBase2 = this$02.dialog;
                if (bottomSheetBase2 != null) {
                    bottomSheetBase2.dismiss();
                    return;
                }
                return;
        }
    }

    public OrderDialogClickListener(OrderDialogController owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
