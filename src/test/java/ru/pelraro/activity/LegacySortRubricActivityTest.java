/*
 * Runs the rubric sorting screen against a local MockWebServer that serves three rubrics out of
 * order. It checks that the list shows them ordered by their number field. It then unchecks one
 * row and polls the app's rubric storage until it holds all three with only that one hidden. Each
 * test starts a fresh server in start(), points the stored api_url preference at it and shuts it
 * down in stop(), so the one enqueued response is the only answer the screen gets.
 */
package ru.pelraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.models.Rubric;

/** The side bar's rubric sorting screen: the server's rubrics in their order; a hidden one is stored at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class LegacySortRubricActivityTest {

    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * server.
     */
    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // The settings manager is initialised before the preference is written, and commit()
        // writes synchronously, so the server url is stored before the activity is built.
        SettingsManager.getInstance().init(context);
        server.start();
        context.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE).edit()
                .putString("api_url", server.url("/").toString()).commit();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Builds one rubric's JSON by plain concatenation with no escaping, so a name must not hold
     * quotes or backslashes; only id, name and number vary, and every rubric is visible with no
     * parent and no sub-rubrics.
     */
    private static String rubric(long id, String name, int number) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"number\":" + number + ",\"visibility\":true,\"parent_id\":0,\"feed_enabled\":0,\"sub_rubrics\":[],\"subscribed\":false}";
    }

    @Test
    public void showsTheRubricsByNumberAndStoresAHiddenOne() throws Exception {
        // Numbers 3, 2 and 4 for Sport, Auto and Politics: ordered by number the rows are Auto
        // (2), Sport (3), Politics (4), so Sport, id 5, is row 1.
        server.enqueue(new MockResponse().setBody("{\"result\":[" + rubric(5, "Sport", 3) + ","
                + rubric(7, "Auto", 2) + "," + rubric(9, "Politics", 4) + "]}"));
        SortRubricActivity screen = Robolectric.buildActivity(SortRubricActivity.class,
                new Intent().setComponent(new ComponentName(context, SortRubricActivity.class))).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        // The rows appear only after the response has been handled, so for up to 10 seconds the
        // loop idles the main looper and forces a 480 by 800 layout, since a RecyclerView attaches
        // child rows only once measured and laid out, until three rows exist.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && list.getChildCount() < 3;) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            Thread.sleep(25);
        }
        assertEquals("Auto", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Politics", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());

        ((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).setChecked(false);
        List<Rubric> stored = null;
        // Unchecking row 1 hides Sport; the storage is polled until it returns a non-empty list,
        // so the write has landed before the checks.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && (stored == null || stored.isEmpty());) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            stored = ((MailNewsApplication) context).getComponent().getRubricsStorage().getParentRubrics();
        }
        for (Rubric rubric : stored) {
            // The rubric's name is the failure message; only id 5 is expected to have visibility
            // false.
            assertEquals(rubric.getName(), rubric.getId() != 5L, rubric.getVisibility());
        }
        assertEquals(3, stored.size());
    }
}
