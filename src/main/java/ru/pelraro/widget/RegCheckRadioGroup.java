/*
 * Radio group whose validity is the injected FieldValidator's verdict on the checked button id.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import ru.pelraro.registration.ui.FieldValidator;
import ru.pelraro.registration.ui.ValueCheckable;

public class RegCheckRadioGroup extends RadioGroup implements ValueCheckable<Integer> {
    private FieldValidator<Integer> valueChecker;

    public RegCheckRadioGroup(Context context) {
        super(context);
    }

    public RegCheckRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isValid() {
        // The checked id is -1 when no button is selected, and with no checker the group is never
        // valid.
        return valueChecker != null && valueChecker.check(getContext(), getCheckedRadioButtonId());
    }

    @Override
    public void setValueChecker(FieldValidator<Integer> valueChecker) {
        this.valueChecker = valueChecker;
    }

}
