/*
 * Text watcher that, before each change to the watched text, sets the password view's toggle d to
 * checked when view.b() returns false and to unchecked when it returns true.
 */
package app.auth.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.vk.auth.ui.VkAuthPasswordView;

public final class PasswordToggleWatcher implements TextWatcher {
    public final VkAuthPasswordView passwordView;

    public PasswordToggleWatcher(VkAuthPasswordView view) {
        passwordView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        VkAuthPasswordView view = this.passwordView;
        // This runs before the edit is applied, so b() is called before the text changes.
        view.d.setChecked(!view.b());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
