/*
 * Drives BottomSheetClickListener directly with a role code and a shown BottomSheetBase, passing a
 * null view because only the sheet's state is read. The tests pin each code down. Code 3 cancels
 * only a sheet that is both cancelable and canceled on outside touch. Codes 2 and 1 report -2 and
 * -1 to the listeners and close the sheet only when dismissOnAction is set. Code 0 runs
 * cancelAction when one is set and otherwise cancels.
 */
package app.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import ru.pelraro.mailnews.R;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetClickListenerTest {

    /**
     * A themed wrapper gives the sheet an AppCompat theme, and show() puts it on screen so
     * isShowing can change.
     */
    private static BottomSheetBase shownSheet() {
        BottomSheetBase sheet = new BottomSheetBase(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar), 0);
        sheet.show();
        return sheet;
    }

    @Test
    public void outsideTouchCancelsOnlyACancelableSheetThatAllowsIt() {
        BottomSheetBase sheet = shownSheet();
        // Not cancelable at all: code 3 must leave it showing whatever the outside-touch setting
        // is.
        sheet.setCancelable(false);
        new BottomSheetClickListener(sheet, 3).onClick(null);
        assertTrue(sheet.isShowing());

        sheet.setCancelable(true);
        sheet.setCanceledOnTouchOutside(false);
        new BottomSheetClickListener(sheet, 3).onClick(null);
        assertTrue(sheet.isShowing());

        sheet.setCanceledOnTouchOutside(true);
        new BottomSheetClickListener(sheet, 3).onClick(null);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void buttonsReportTheirRoleAndCloseTheSheetWhenAsked() {
        List<Integer> reported = new ArrayList<>();
        BottomSheetBase sheet = shownSheet();
        // Both listeners append to one list, so only the values and their order are checked, not
        // which listener got them.
        sheet.positiveListener = reported::add;
        sheet.negativeListener = reported::add;

        sheet.dismissOnAction = false;
        new BottomSheetClickListener(sheet, 2).onClick(null);
        assertTrue(sheet.isShowing());
        // Code 2 sets buttonDismissed even though the sheet stays open with dismissOnAction false.
        assertTrue(sheet.buttonDismissed);

        // Reset, so the next step shows whether code 1 sets the flag by itself.
        sheet.buttonDismissed = false;
        new BottomSheetClickListener(sheet, 1).onClick(null);
        assertTrue(sheet.isShowing());
        assertFalse(sheet.buttonDismissed);

        sheet.dismissOnAction = true;
        new BottomSheetClickListener(sheet, 1).onClick(null);
        assertFalse(sheet.isShowing());
        assertTrue(sheet.buttonDismissed);
        // One -2 from the code 2 click and two -1 from the two code 1 clicks, in click order.
        assertEquals(List.of(-2, -1, -1), reported);
    }

    @Test
    public void closeButtonRunsTheCancelActionInsteadOfCancelling() {
        int[] runs = {0};
        BottomSheetBase sheet = shownSheet();
        sheet.cancelAction = () -> {
            runs[0]++;
            return Unit.INSTANCE;
        };
        new BottomSheetClickListener(sheet, 0).onClick(null);
        assertEquals(1, runs[0]);
        assertTrue(sheet.isShowing());

        // With no cancelAction the close code falls back to cancelling the sheet.
        sheet.cancelAction = null;
        new BottomSheetClickListener(sheet, 0).onClick(null);
        assertFalse(sheet.isShowing());
    }
}
