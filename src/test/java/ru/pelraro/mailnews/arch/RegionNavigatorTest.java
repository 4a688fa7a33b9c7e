/*
 * Tests the static RegionNavigator registry. The classes handed to register decide which screen
 * openFavorites and openRubric start, and openRubric puts the rubric id, index and video flag into
 * the intent. applyRegion sends a widget update broadcast carrying the ids of the placed widgets
 * of the registered provider. It then restarts the task from the main activity set on
 * SupportActivityDelegate. The nested classes are empty subclasses that give register real
 * component names, and each test hands register a different pair of them.
 */
package ru.pelraro.mailnews.arch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;

@RunWith(RobolectricTestRunner.class)
public class RegionNavigatorTest {

    /** Stand for the engine screens and widget the Application registers. */
    public static class FavoritesActivity extends Activity {
    }

    public static class RubricPageStandAloneActivity extends Activity {
    }

    public static class MainBlocksActivity extends AppCompatActivity {
    }

    public static class AppWidget1x4Provider extends AppWidgetProvider {
    }

    @Test
    public void opensTheRegisteredScreens() {
        // Registration is static and outlives a single test, so each test registers what it needs
        // just before use.
        RegionNavigator.register(FavoritesActivity.class, RubricPageStandAloneActivity.class);
        // A real started Activity is the caller, so the intents it starts can be read back in
        // order from its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        RegionNavigator.openFavorites(caller);
        assertEquals(FavoritesActivity.class.getName(),
                shadowOf(caller).getNextStartedActivity().getComponent().getClassName());

        // Rubric id 7000, index 0 and video flag true are read back below under their extra keys,
        // with defaults of -1 or false that fail the check if an extra is missing.
        RegionNavigator.openRubric(caller, 7000L, 0, true);
        Intent rubric = shadowOf(caller).getNextStartedActivity();
        assertEquals(RubricPageStandAloneActivity.class.getName(), rubric.getComponent().getClassName());
        assertEquals(7000L, rubric.getLongExtra("ru.pelraro.mailnews.flow.extras.ID", -1));
        assertEquals(0, rubric.getIntExtra("ru.pelraro.mailnews.flow.extras.INDEX", -1));
        assertTrue(rubric.getBooleanExtra("ru.pelraro.mailnews.flow.extras.VIDEO_RUBRIC", false));
    }

    @Test
    public void newRegionRedrawsPlacedWidgetsAndRestartsFromTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // applyRegion restarts the app at this main activity, so it is set before the call.
        SupportActivityDelegate.setMainActivity(MainBlocksActivity.class);
        RegionNavigator.register(AppWidget1x4Provider.class, FavoritesActivity.class);
        // Two widgets of the registered provider are placed; their ids must come back in the
        // update broadcast.
        int[] ids = shadowOf(AppWidgetManager.getInstance(context))
                .createWidgets(AppWidget1x4Provider.class, android.R.layout.simple_list_item_1, 2);

        RegionNavigator.applyRegion(context);

        List<Intent> broadcasts = shadowOf((android.app.Application) context).getBroadcastIntents();
        // Only the last recorded broadcast is taken as the widget update.
        Intent update = broadcasts.get(broadcasts.size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertEquals(AppWidget1x4Provider.class.getName(), update.getComponent().getClassName());
        assertArrayEquals(ids, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        Intent main = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(MainBlocksActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the restart replaces the existing task stack
        // instead of stacking on top of it.
        assertNotEquals(0, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
