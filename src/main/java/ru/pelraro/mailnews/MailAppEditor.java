/*
 * An autocomplete text field that can raise the soft keyboard on focus and report Enter to a
 * listener. Focus changes pass through onFocusChanged, which calls setLineFocused and, when
 * setShowKeyboardOnFocus(true) was called first, also calls showKeyboard.
 */
package ru.pelraro.mailnews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

public class MailAppEditor extends AutoCompleteTextView {

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setLineFocused(focused);
        if (focused && showKeyboardOnFocus) {
            showKeyboard();
        }
    }

    boolean focused = false;

    public MailAppEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineFocused(boolean focused) {
    }

    boolean showKeyboardOnFocus = false;

    public void setShowKeyboardOnFocus(boolean showKeyboardOnFocus) {
        this.showKeyboardOnFocus = showKeyboardOnFocus;
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it is called only when the input method is
        // not already active for this view; otherwise it could hide the keyboard.
        if (!imm.isActive(this)) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public interface OnEnterListener {
        public void onEnter(MailAppEditor editText);
    }

    public void setOnEnter(final OnEnterListener listener) {
        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event comes from a soft-keyboard action; a hardware Enter sends both down
                // and up, so filtering on down fires the listener once per press.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    listener.onEnter((MailAppEditor) v);
                }
                // Consuming every action keeps the default IME handling from running.
                return true;
            }
        });
    }

}
