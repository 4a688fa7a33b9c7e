/*
 * Exercises three sign-in widgets against Robolectric's application context: the e-mail field's
 * input filter, the phone field's change callback and the errors view's list of rows. Each test
 * builds its widget directly, without an activity, and checks the visible text, the callback
 * values or the child views.
 */
package ru.pelraro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import registration.ui.res.R;

@RunWith(RobolectricTestRunner.class)
public class SignInFieldsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mailboxNameDropsCyrillicInputWithAnAlertAndKeepsLatin() {
        EmailEdit edit = new EmailEdit(context);
        edit.setText("ivan");
        assertEquals("ivan", edit.getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Appending Cyrillic letters leaves the earlier Latin text unchanged and raises an alert,
        // which the shadow records as the latest dialog.
        edit.append("ива");
        assertEquals("ivan", edit.getText().toString());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void phoneFieldReportsOnlyWhenValidityFlips() {
        List<Boolean> reports = new ArrayList<>();
        PhoneEditor phone = new PhoneEditor(context);
        phone.setPhoneChanged(reports::add);

        phone.setText("+7 912");
        phone.setText("+7 912 345-67-89");
        phone.append("1");
        // The partial number gives no report, the full one flips validity to true, and the extra
        // digit flips it back to false; getPhone keeps only digits, so +7 912 345-67-89 plus 1
        // gives 791234567891.
        assertEquals(List.of(true, false), reports);
        assertEquals("791234567891", phone.getPhone());
    }

    @Test
    public void errorsShowTogetherWithDividersBetweenAndClear() {
        RegErrorsView errors = new RegErrorsView(context);
        LinearLayout container = errors.findViewById(R.id.linear_container);
        errors.addError("first");
        errors.addError("second");
        // Added errors are held until show builds rows, so the container is still empty here.
        assertEquals(0, container.getChildCount());

        errors.show();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(2, container.getChildCount());
        assertEquals(View.VISIBLE, container.getChildAt(0).findViewById(R.id.err_divider).getVisibility());
        // With two rows only the first shows its divider, so dividers appear between rows and not
        // after the last one.
        assertEquals(View.GONE, container.getChildAt(1).findViewById(R.id.err_divider).getVisibility());

        errors.clear();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }
}
