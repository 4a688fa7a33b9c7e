/*
 * Routes text and keyboard focus to one of two input widgets, picked by the useCheckInput flag at
 * the moment of each call. Both setInputText and showKeyboard read the flag, so changing it sends
 * later calls to the other widget without making a new controller.
 */
package auth.input;

import android.view.View;

import com.vk.auth.ui.VkAuthErrorStatedEditText;
import com.vk.auth.verification.base.ui.VkCheckEditText;

import app.phone.ViewUtils;

public final class EditTextController {

    public final VkAuthErrorStatedEditText errorInput;

    public final VkCheckEditText checkInput;

    /**
     * Read on every call and never cached; false selects errorInput.
     */
    public boolean useCheckInput;

    public EditTextController(VkAuthErrorStatedEditText errorEditText, VkCheckEditText checkEditText) {
        this.errorInput = errorEditText;
        this.checkInput = checkEditText;
    }

    public final void setInputText(String str) {
        if (this.useCheckInput) {
            this.checkInput.setText(str);
            // Puts the cursor after the last character; a null str fails here on length() after
            // setText has already run.
            this.checkInput.setSelection(str.length());
            return;
        }

        this.errorInput.setText(str);
        this.errorInput.setSelection(str.length());
    }

    public final void showKeyboard() {
        View view;

        if (this.useCheckInput) {
            ViewUtils companion = ViewUtils.Companion;
            view = this.checkInput;
        }
        else {
            ViewUtils companion = ViewUtils.Companion;
            view = this.errorInput;

        }
        ViewUtils.focusViewWhenAttached(view);
    }
}
