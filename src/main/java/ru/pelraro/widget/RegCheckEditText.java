/*
 * Plain edit text for registration forms that checks its value through an injected FieldValidator
 * and shows an error look through a custom drawable state. setError toggles the state and
 * refreshes drawables only on a change; the title text is the hint.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.util.AttributeSet;

import registration.ui.res.R;

import ru.pelraro.registration.ui.FieldValidator;
import ru.pelraro.registration.ui.ValueCheckable;
import ru.pelraro.uikit.view.FontEditText;

public class RegCheckEditText extends FontEditText implements ErrorCapable, ValueCheckable<String> {

    /**
     * Extra drawable state merged in while the error flag is set.
     */
    private static final int[] ERROR_STATE_SET = {R.attr.state_error};
    private boolean error = false;
    private FieldValidator<String> valueChecker;

    public RegCheckEditText(Context context) {
        this(context, null);
    }

    public RegCheckEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegCheckEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isValid() {
        return valueChecker != null && valueChecker.check(getContext(), getText().toString());
    }

    @Override
    public String getTitleText() {
        // Reads the hint on each call, so a later setHint changes the title too.
        return getHint().toString();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One slot beyond the requested space is reserved for the error state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (error) {
            mergeDrawableStates(drawableState, ERROR_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public void setError(boolean error) {
        if (error != this.error) {
            // Redraws only when the value changes.
            this.error = error;
            refreshDrawableState();
        }
    }

    @Override
    public void setValueChecker(FieldValidator<String> valueChecker) {
        this.valueChecker = valueChecker;
    }

    /** The field's checker under the name the registration screens use. */
    public void setOnCheck(FieldValidator<String> valueChecker) {
        setValueChecker(valueChecker);
    }

}
