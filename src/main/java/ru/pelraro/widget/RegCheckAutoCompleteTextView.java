/*
 * Autocomplete field for registration forms that checks its value through an injected
 * FieldValidator and shows an error look through a custom drawable state. The hint is captured
 * once at construction, cleared while the dropdown is open and restored when focus is lost; it
 * also serves as the field's title text. Suggestions are offered with any amount of text, empty
 * included.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import registration.ui.res.R;

import ru.pelraro.registration.ui.FieldValidator;
import ru.pelraro.registration.ui.ValueCheckable;
import ru.pelraro.uikit.view.FilteredAutoCompleteTextView;

public class RegCheckAutoCompleteTextView extends FilteredAutoCompleteTextView
        implements ErrorCapable, ValueCheckable<String> {

    /**
     * Extra drawable state that error-aware selectors can match to style the field.
     */
    private static final int[] ERROR_STATE_SET = {R.attr.state_error};
    private final String hint;
    private boolean error = false;
    private FieldValidator<String> valueChecker;

    public RegCheckAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public RegCheckAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public RegCheckAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Cached so showDropDown can clear the visible hint without losing it.
        hint = getHint().toString();
    }

    @Override
    public boolean isValid() {
        return valueChecker != null && valueChecker.check(getContext(), getText().toString());
    }

    @Override
    public String getTitleText() {
        return hint;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one more slot than requested so mergeDrawableStates has room for the error
        // state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (error) {
            mergeDrawableStates(drawableState, ERROR_STATE_SET);
        }

        return drawableState;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Puts back the hint cleared by showDropDown.
        if (!focused) {
            setHint(hint);
        }
    }

    @Override
    public void setError(boolean error) {
        // Refreshes the drawable state only when the flag actually changes.
        if (error != this.error) {
            this.error = error;
            refreshDrawableState();
        }
    }

    @Override
    public void setValueChecker(FieldValidator<String> valueChecker) {
        this.valueChecker = valueChecker;
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so filtering and the dropdown start even with no characters typed.
        return true;
    }

    @Override
    public void showDropDown() {
        super.showDropDown();
        // Hides the hint while suggestions are shown.
        setHint(null);
    }

    /** The field's checker under the name the registration screens use. */
    public void setOnCheck(FieldValidator<String> valueChecker) {
        setValueChecker(valueChecker);
    }

}
