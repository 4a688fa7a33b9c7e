/*
 * Shows a create sheet and then a confirm subscription sheet over a launched MainActivity, checks
 * each dialog's title, clicks the positive button and records which callbacks fired. Both sheets
 * get a subscription item and a web app. showAndConfirm idles the main looper after showing and
 * after clicking, because the fragment transaction and the click's follow-up run as posted looper
 * work. Both sheets' callbacks write to the shared calls list, so its final content shows that
 * each positive button called its own onConfirm and neither called onDismiss.
 */
package app.autobuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.bottomsheet.ConfirmationBottomSheet;
import app.core4.SdkInitializer;
import app.leaderboard.ApiApplication;
import app.leaderboard.ItemStatus;
import app.leaderboard.SuperAppItem;
import dicontext.GlobalInjection;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.MainActivity;
import start.StartRunner;

/** A mini app's subscription sheets over the app's main screen: the offer is told, the positive button confirms it. */
@RunWith(StartRunner.class)
public class SubscriptionSheetsTest {

    /**
     * Filled by the sheets' callbacks in the order they run, and checked once at the end.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void stopContainer() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    /**
     * Each call returns a new item, so the two sheets never share one instance.
     */
    private static SuperAppItem subscription() {
        // 10 votes every 30 days, next bill at the update time
        return new SuperAppItem(1, "Premium", ItemStatus.LOADED, null, "Premium", 0, 10, 0, false, false,
                "All levels", 30, 1700000000L, null);
    }

    /**
     * Returns the period line's text, or null when the layout has no R.id.period view; the create
     * sheet's result is not checked.
     */
    private String showAndConfirm(MainActivity activity, ConfirmationBottomSheet sheet, String tag) {
        sheet.show(activity.getSupportFragmentManager(), tag);
        // show commits the fragment asynchronously; idling runs the commit, so getDialog is
        // non-null and showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.getDialog().isShowing());
        assertEquals("Premium", ((TextView) sheet.getDialog().findViewById(R.id.title)).getText().toString());
        TextView period = sheet.getDialog().findViewById(R.id.period);
        // The click calls the sheet's onConfirm; the second idle lets work the click posts finish
        // before the next sheet is shown.
        sheet.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return period == null ? null : period.getText().toString();
    }

    @Test
    public void createAndConfirmSheetsTellTheOfferAndConfirmIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Without this grant the launch asks for location, as the denial test in NewsScreensTest
        // shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        CreateSubscriptionSheet create = new CreateSubscriptionSheet();
        create.webApp = new ApiApplication(7, "Puzzle", "game");
        create.webApp.name = "Puzzle";
        create.subscriptionInfo = subscription();
        create.onConfirm = () -> { calls.add("create"); return kotlin.Unit.INSTANCE; };
        create.onDismiss = () -> { calls.add("dismiss"); return kotlin.Unit.INSTANCE; };
        create.onPaymentSettings = () -> kotlin.Unit.INSTANCE;
        showAndConfirm(activity, create, "create");

        ConfirmSubscriptionSheet confirm = new ConfirmSubscriptionSheet();
        // A different id and type from the create sheet; the confirm text still comes out as the
        // name plus the item's 10 votes and 30 days.
        confirm.webApp = new ApiApplication(8, "Puzzle", "mini_app");
        confirm.webApp.name = "Puzzle";
        confirm.subscriptionInfo = subscription();
        confirm.onConfirm = () -> { calls.add("confirm"); return kotlin.Unit.INSTANCE; };
        confirm.onDismiss = () -> { calls.add("dismiss"); return kotlin.Unit.INSTANCE; };
        confirm.onPaymentSettings = () -> kotlin.Unit.INSTANCE;
        // the confirm sheet tells what is charged: 10 votes every 30 days
        assertEquals("The app Puzzle will charge 10 votes, 30 days.", showAndConfirm(activity, confirm, "confirm"));

        // One entry per positive click in click order, and no dismiss entry.
        assertEquals(List.of("create", "confirm"), calls);
    }
}
