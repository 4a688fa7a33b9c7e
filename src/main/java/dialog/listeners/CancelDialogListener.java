/*
 * Handles cancelling one of three dialogs: captcha, confirmation or avatar picker, chosen by the
 * constructor used. Each constructor fixes kind and target together, and onCancel casts target
 * back by kind, clears that activity's static result and finishes it. Cancelling therefore gives
 * the same outcome as the decline buttons in the click listeners.
 */
package dialog.listeners;

import android.content.DialogInterface;

import com.vk.api.sdk.ui.VKCaptchaActivity;
import com.vk.api.sdk.ui.VKConfirmationActivity;
import com.vk.auth.avatarpicker.AuthAvatarPickerActivity;

import captcha.CaptchaStore;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    // 0: captcha, 1: confirmation, 2: avatar picker
    public final int kind;
    public final Object target;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Kind 2 reaches the default branch; each cast relies on the constructors pairing kind
        // with the matching activity type.
        switch (this.kind) {
            case 0:
                VKCaptchaActivity captchaActivity = (VKCaptchaActivity) this.target;
                String captchaResult = VKCaptchaActivity.d;
                Intrinsics.checkNotNullParameter(captchaActivity, "this$0");
                // Nulling the static captcha text and calling setResult(0), which is
                // Activity.RESULT_CANCELED, mark that no answer was given, as
                // CaptchaClickListener's cancel branch does.
                VKCaptchaActivity.d = null;
                CaptchaStore.clear();
                captchaActivity.setResult(0);
                captchaActivity.finish();
                return;
            case 1:
                VKConfirmationActivity confirmationActivity = (VKConfirmationActivity) this.target;
                boolean confirmationResult = VKConfirmationActivity.a;
                Intrinsics.checkNotNullParameter(confirmationActivity, "this$0");
                // False is the value ConfirmationClickListener writes on decline, so a cancelled
                // confirmation reads as declined.
                VKConfirmationActivity.a = false;
                confirmationActivity.finish();
                return;
            default:
                AuthAvatarPickerActivity avatarPickerActivity = (AuthAvatarPickerActivity) this.target;
                int avatarResult = AuthAvatarPickerActivity.d;
                Intrinsics.checkNotNullParameter(avatarPickerActivity, "this$0");
                File photoFile = avatarPickerActivity.c;
                // Deletes the file held in c only when one is set; a null c is skipped.
                if (photoFile != null) {
                    photoFile.delete();
                }
                avatarPickerActivity.setResult(0);
                avatarPickerActivity.finish();
                return;
        }
    }

    public CancelDialogListener(VKCaptchaActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public CancelDialogListener(VKConfirmationActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public CancelDialogListener(AuthAvatarPickerActivity activity) {
        this.kind = 2;
        this.target = activity;
    }
}
