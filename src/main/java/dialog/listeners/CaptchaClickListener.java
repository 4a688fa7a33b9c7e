/*
 * Handles the captcha dialog buttons: kind 0 submits and any other kind cancels. Both branches
 * write the static answer VKCaptchaActivity.d, clear CaptchaStore and finish the activity; only
 * cancel also sets result 0.
 */
package dialog.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.vk.api.sdk.ui.VKCaptchaActivity;

import captcha.CaptchaStore;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaClickListener implements DialogInterface.OnClickListener {
    // 0: submit the entered text, otherwise: cancel
    public final int kind;
    public final VKCaptchaActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                VKCaptchaActivity captchaActivity = this.activity;
                String captchaResult = VKCaptchaActivity.d;
                Intrinsics.checkNotNullParameter(captchaActivity, "this$0");
                EditText inputField = captchaActivity.a;
                // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException.
                if (inputField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("input");
                    throw null;
                }
                // The typed text becomes the answer in d; cancel writes null instead.
                VKCaptchaActivity.d = inputField.getText().toString();
                CaptchaStore.clear();
                captchaActivity.finish();
                return;
            default:
                VKCaptchaActivity captchaActivity2 = this.activity;
                String captchaResult2 = VKCaptchaActivity.d;
                Intrinsics.checkNotNullParameter(captchaActivity2, "this$0");
                // Same steps as CancelDialogListener kind 0, so the cancel button and dismissing
                // the dialog leave equal state.
                VKCaptchaActivity.d = null;
                CaptchaStore.clear();
                captchaActivity2.setResult(0);
                captchaActivity2.finish();
                return;
        }
    }

    /**
     * Kind is not checked; for example, 1 and -1 both take the cancel branch.
     */
    public CaptchaClickListener(VKCaptchaActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
