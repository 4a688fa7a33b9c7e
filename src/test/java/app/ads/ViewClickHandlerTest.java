/*
 * Checks the failed-order result sheet of AutoBuyResultDialog under StartRunner. showResult opens
 * a bottom sheet kept in the dialog field. The test checks the button and description texts
 * against string resources, then clicks the button. The click must both close the sheet and clear
 * the field.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.TextView;

import app.autobuy.AutoBuyResultDialog;
import app.bottomsheet.BottomSheetBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.mailnews.R;
import start.StartRunner;

/** The order box's result sheet: its button, through the shared ViewClickHandler, closes the sheet (NewsApp started). */
@RunWith(StartRunner.class)
public class ViewClickHandlerTest {

    @Test
    public void theFailedOrderSheetsButtonClosesTheSheetAndForgetsIt() {
        // Wrapping the app in an AppCompat theme lets the sheet's AppCompat views inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat);
        AutoBuyResultDialog result = new AutoBuyResultDialog(context);
        // True with NEGATIVE opens the failure variant of the sheet.
        result.showResult(true, AutoBuyResultDialog.ResultMode.NEGATIVE);
        BottomSheetBase sheet = result.dialog;
        assertTrue(sheet.isShowing());
        Button button = sheet.findViewById(R.id.result_button);
        assertEquals(context.getString(R.string.vk_order_auto_buy_continue_play), button.getText().toString());
        // The description is the error string formatted with the "in the game" string as its
        // argument.
        assertEquals(context.getString(R.string.vk_auto_order_description_error, context.getString(R.string.vk_in_the_game)),
                ((TextView) sheet.findViewById(R.id.result_description)).getText().toString());

        button.performClick();
        assertFalse(sheet.isShowing());
        // After the click the sheet is hidden and the dialog field is null, so the next showResult
        // builds a new sheet.
        assertNull(result.dialog);
    }
}
