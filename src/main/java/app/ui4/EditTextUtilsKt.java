/*
 * Attaches a TextWatcher that passes the changed text to listener on each onTextChanged, leaving
 * the other two callbacks as EmptyTextWatcher's no-ops. The watcher is returned so the caller can
 * later pass it to removeTextChangedListener.
 */
package app.ui4;

import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import rs.l_2;

public final class EditTextUtilsKt {
    public static final TextWatcher addOnTextChanged(EditText editText, final l_2<? super CharSequence, Unit> listener) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        EmptyTextWatcher emptyTextWatcher = new EmptyTextWatcher() {

            @Override // app.ui4.EmptyTextWatcher, android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                listener.b(charSequence);
            }
        };
        editText.addTextChangedListener(emptyTextWatcher);
        return emptyTextWatcher;
    }
}
