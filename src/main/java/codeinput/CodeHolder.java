/*
 * Builds one cell of the code input around an EditText: a centred, number-only field that holds at
 * most one character. After each text change that leaves the cell non-empty, the holder reports
 * its adapter position to BuilderFinisher, which moves the selection to the following cell.
 * setErrorState switches the text between red and the colour the field had when it was built.
 */
package codeinput;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.phone.ViewUtils;

/**
 * One cell of the code input: a one-digit field. A typed digit moves the focus on to the next
 * cell through the adapter.
 */
public class CodeHolder extends RecyclerView.ViewHolder {
    public final EditText digitView;
    private final int normalColor;

    public CodeHolder(EditText digitView, final BuilderFinisher adapter) {
        super(digitView);
        this.digitView = digitView;
        digitView.setGravity(Gravity.CENTER);
        digitView.setInputType(InputType.TYPE_CLASS_NUMBER);
        digitView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        // Read before any error colouring, so that setErrorState(false) restores the field's
        // original colour.
        normalColor = digitView.getCurrentTextColor();
        digitView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the cell leaves it empty, so it does not move the focus forward.
                if (s.length() > 0) {
                    adapter.onDigitEntered(getBindingAdapterPosition());
                }
            }
        });
    }

    public void setDigit(String digit) {
        digitView.setText(digit);
    }

    public void setErrorState(boolean hasError) {
        digitView.setTextColor(hasError ? Color.RED : normalColor);
    }

    public void setEnabled(boolean enabled) {
        digitView.setEnabled(enabled);
    }

    public void focus() {
        ViewUtils.focusViewWhenAttached(digitView);
    }
}
