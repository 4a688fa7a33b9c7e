/*
 * Builds a bottom sheet through BottomSheetBase.Builder with a title, a primary button and a
 * message, checks that setTag shows it and records the tag, then reads the content views by
 * position and clicks the button. The expected layout is title, message, button as the first three
 * children of the first child of android.R.id.content. The click must run the action exactly once,
 * dismiss the sheet and set buttonDismissed.
 */
package app.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetBuilderTest {

    /** A chain ended by setTag shows the sheet; its primary button runs the action and closes it. */
    @Test
    public void theTagShowsTheSheetAndAButtonRunsItsActionAndCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // An AppCompat theme on the application context lets the sheet inflate its AppCompat
        // widgets.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        final AtomicInteger clicks = new AtomicInteger();
        Function0<Unit> action = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                clicks.incrementAndGet();
                return Unit.INSTANCE;
            }
        };
        BottomSheetBase.Builder builder = new BottomSheetBase.Builder(context, null);
        // The message's two int parameters are left at their defaults; setTag ends the chain and
        // returns the sheet, which is already showing.
        BottomSheetBase sheet = ((BottomSheetBase.Builder) BottomSheetBase.BaseBuilder.setMessage$default(
                builder.setTitle("Sign in?").setPrimaryButton("Yes", action), "The account exists", 0, 0, 6, null))
                .setTag("NotMyAccount");

        assertTrue(sheet.isShowing());
        assertEquals("NotMyAccount", builder.tag);
        // android.R.id.content is the dialog's content frame, and the sheet's own layout is its
        // first child.
        ViewGroup root = (ViewGroup) sheet.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        assertEquals("Sign in?", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("The account exists", ((TextView) content.getChildAt(1)).getText().toString());
        View button = content.getChildAt(2);
        assertEquals("Yes", ((Button) button).getText().toString());

        // performClick runs the listener synchronously, so the checks below need no looper idle.
        button.performClick();

        assertEquals(1, clicks.get());
        assertFalse(sheet.isShowing());
        assertTrue(sheet.buttonDismissed);
    }
}
