/*
 * Verifies that the registration radio group stays invalid while nothing is checked, both before
 * and after a gender checker is attached. Once attached, the checker reports the gender-choice
 * error through its callback, and checking the single male button makes the group valid without a
 * new report.
 */
package ru.pelraro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.registration.res.R;
import ru.pelraro.registration.ui.FieldValidator;
import ru.pelraro.registration.validator.GenderValidator;

@RunWith(RobolectricTestRunner.class)
public class RegCheckRadioGroupTest {

    /**
     * Last message the validator's callback delivered; set back to null before the check so any
     * later report would show up.
     */
    private String reported;

    @Test
    public void genderGroupReportsMissingChoiceUntilOneIsChecked() {
        Context context = RuntimeEnvironment.getApplication();
        RegCheckRadioGroup group = new RegCheckRadioGroup(context);
        RadioButton male = new RadioButton(context);
        male.setId(R.id.gender_male);
        group.addView(male);
        assertFalse(group.isValid());

        group.setValueChecker(new FieldValidator<>(new GenderValidator(), message -> reported = message));
        assertFalse(group.isValid());
        assertEquals(context.getString(R.string.reg_err_choose_gender), reported);

        reported = null;
        group.check(R.id.gender_male);
        assertTrue(group.isValid());
        assertNull(reported);
    }
}
