/*
 * Handles the confirmation dialog buttons: kind 0 sets the static flag VKConfirmationActivity.a to
 * true, any other kind sets it false, and both finish the activity without setting a result.
 */
package dialog.listeners;

import android.content.DialogInterface;

import com.vk.api.sdk.ui.VKConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationClickListener implements DialogInterface.OnClickListener {
    // 0: confirm, otherwise: decline
    public final int kind;
    public final VKConfirmationActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                VKConfirmationActivity confirmationActivity = this.activity;
                boolean confirmationResult = VKConfirmationActivity.a;
                Intrinsics.checkNotNullParameter(confirmationActivity, "this$0");
                // Only this branch writes true; decline and cancel both leave false.
                VKConfirmationActivity.a = true;
                confirmationActivity.finish();
                return;
            default:
                VKConfirmationActivity confirmationActivity2 = this.activity;
                boolean confirmationResult2 = VKConfirmationActivity.a;
                Intrinsics.checkNotNullParameter(confirmationActivity2, "this$0");
                VKConfirmationActivity.a = false;
                confirmationActivity2.finish();
                return;
        }
    }

    /**
     * Any kind but 0, such as 1, declines.
     */
    public ConfirmationClickListener(VKConfirmationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
