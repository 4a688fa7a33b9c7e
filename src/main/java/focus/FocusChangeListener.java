package focus;

import android.view.View;

import com.vk.auth.ui.VkAuthExtendedEditText;

/** The field's focus changes: the clear button shows only while the field has focus. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final VkAuthExtendedEditText editText;

    public FocusChangeListener(VkAuthExtendedEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        editText.updateClearButton(hasFocus);
    }
}
