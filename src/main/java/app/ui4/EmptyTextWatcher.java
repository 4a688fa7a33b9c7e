package app.ui4;

import android.text.Editable;
import android.text.TextWatcher;

import app.font.e_2;

/**
 * No-op base watcher, so subclasses can override only the callbacks they need.
 */
public class EmptyTextWatcher implements TextWatcher {
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        e_2.g(editable, "s");
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        e_2.g(charSequence, "s");
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        e_2.g(charSequence, "s");
    }
}
