/*
 * Callback that, each time it is called with a character sequence, refreshes the edit text's clear
 * button based on whether its input has focus; the text itself is only checked.
 */
package app.auth.widget;

import com.vk.auth.ui.VkAuthExtendedEditText;

import app.font.Intrinsics;

import kotlin.Unit;

import rs.Function1;

import ss.Lambda;

public final class EditTextFocusUpdater extends Lambda implements Function1<CharSequence, Unit> {
    public final VkAuthExtendedEditText editText;

    public EditTextFocusUpdater(VkAuthExtendedEditText editText) {
        super(1);
        this.editText = editText;
    }

    @Override
    public final Unit b(CharSequence charSequence) {
        Intrinsics.g(charSequence, "it");
        VkAuthExtendedEditText editText = this.editText;
        // Focus is read when the callback runs, so the button matches the focus at that moment.
        editText.updateClearButton(editText.isInputFocused());
        return Unit.INSTANCE;
    }
}
