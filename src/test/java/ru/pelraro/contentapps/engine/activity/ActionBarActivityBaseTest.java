/*
 * Tests the engine's toolbar screen base through Screen, a minimal subclass that Robolectric
 * builds and runs through its lifecycle. Three tests write the night-mode flag into the settings
 * preferences before building, because the base reads that flag for its theme. The tests cover
 * toolbar and content inflation, home presses going to registered toolbar callbacks before the
 * screen finishes, and the sidebar link router's menu items and reset. They also cover recreation
 * on resume when the flag no longer matches the theme, and a queued analytics event that survives
 * a saved-state teardown and is logged when the rebuilt screen resumes.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.ToolbarCallbacks;
import ru.pelraro.mailnews.arch.models.AdHoliday;
import ru.pelraro.mailnews.arch.storage.room.entity.AdHolidayEntity;

/** The engine screens' base: toolbar layout, home press, theme switch and queued analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class ActionBarActivityBaseTest {

    /** The smallest engine screen: a content layout and nothing else. */
    public static class Screen extends ActionBarActivityBase {
        @Override
        public int getContentLayoutId() {
            // The base inflates this layout into its content frame, and the first test expects
            // exactly one child there.
            return LayoutRes.test_actionbar_activity;
        }
    }

    /**
     * Robolectric gives each test a fresh application, and the preferences written below belong to
     * it.
     */
    private final MailNewsApplication app = (MailNewsApplication) RuntimeEnvironment.getApplication();

    /**
     * Writes the key that the screens read for their theme into the same preferences file.
     */
    private void setNightMode(boolean night) {
        // commit rather than apply, so the write has finished before the caller builds or resumes
        // a screen.
        app.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE).edit()
                .putBoolean("night_mode", night).commit();
    }

    /**
     * The screen should have its toolbar and content, and a home press should reach the callbacks
     * before it can finish the screen.
     */
    @Test
    public void opensWithToolbarAndContentAndGivesHomePressToCallbacksFirst() {
        setNightMode(false);
        // setup() runs create, start, post-create, resume and visible, so the toolbar and content
        // exist when the asserts run.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        // The base's toolbar is the view inflated with id myToolBar, and it is also installed as
        // the support action bar.
        assertSame(screen.getToolbar(), screen.findViewById(R.id.myToolBar));
        assertNotNull(screen.getSupportActionBar());
        ViewGroup content = screen.findViewById(screen.getContentFrameId());
        assertEquals(1, content.getChildCount());

        MenuItem home = new RoboMenuItem(android.R.id.home);
        // A callback that returns true consumes the home press, as one closing a popup would.
        ToolbarCallbacks.Callback closesPopup = () -> true;
        screen.addCallback(closesPopup);
        assertTrue(screen.onOptionsItemSelected(home));
        // The press was handled, but because the callback consumed it the screen keeps running.
        assertFalse(screen.isFinishing());

        screen.removeCallback(closesPopup);
        // With no callbacks left, the same press falls through to the default home handling, which
        // finishes the screen.
        assertTrue(screen.onOptionsItemSelected(home));
        assertTrue(screen.isFinishing());
        // only home is the router's
        assertFalse(screen.getSidebar().handleMenuItem(new RoboMenuItem(101)));
    }

    /**
     * The router should add each named item once, add the holiday only when enabled, and remove
     * its items on reset.
     */
    @Test
    public void routerAddsTheNamedItemsOnceShowsTheHolidayOnlyWhenEnabledAndResetDropsThem() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Menu menu = screen.getToolbar().getMenu();
        LinkRouter router = screen.getSidebar();
        AdHolidayEntity entity = new AdHolidayEntity();
        entity.setTitle("Holiday");
        entity.setUrl("https://news.example/holiday");
        AdHoliday holiday = AdHoliday.valueOf(entity);

        router.attachMenu(menu);
        // While disabled, the holiday handed to the router adds no item.
        router.setEnabled(false);
        router.setMenuItems(new int[]{101});
        // The same id set twice still yields a single item, so duplicates are not added.
        router.setMenuItems(new int[]{101});
        router.setHoliday(holiday);
        router.setTitle("Page");
        // The menu holds only item 101; the holiday set while disabled added nothing.
        assertEquals(1, menu.size());
        assertEquals(screen.getString(R.string.share_link), menu.findItem(101).getTitle().toString());
        // setTitle on the router sets the screen's own title.
        assertEquals("Page", screen.getTitle().toString());

        router.setEnabled(true);
        // The holiday is handed over again after enabling, and only then does item 112 appear with
        // the holiday's title.
        router.setHoliday(holiday);
        assertEquals("Holiday", menu.findItem(112).getTitle().toString());
        assertTrue(router.handleMenuItem(menu.findItem(112)));
        // Handling item 112 starts an ACTION_VIEW intent whose data is the holiday's url.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://news.example/holiday", opened.getDataString());

        router.reset();
        // reset removes every item the router added.
        assertEquals(0, menu.size());
        // After reset the router no longer claims item 112.
        assertFalse(router.handleMenuItem(new RoboMenuItem(112)));
    }

    /**
     * On resume the screen compares the night flag with its theme and recreates itself only on a
     * mismatch.
     */
    @Test
    public void recreatesWhenNightModeNoLongerMatchesTheTheme() {
        setNightMode(false);
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen day = controller.get();
        // A pause and resume with an unchanged flag; idling runs anything the resume posted.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The controller still holds the first instance, so nothing was recreated.
        assertSame(day, controller.get());

        setNightMode(true);
        // The flag now says night while the theme is day, so the resume leads to recreation.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After the recreation the controller holds a new instance.
        assertNotSame(day, controller.get());
    }

    /**
     * A pending event should outlive the screen through saved state and be logged on the next
     * resume.
     */
    @Test
    public void queuedEventIsLoggedOnNextResumeEvenAfterTheScreenIsRemade() {
        setNightMode(false);
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // The event built here is logged as "NightModeOnOff {status=on, from=menu}", the message
        // checked below.
        screen.addPendingEvent(screen.createNightModeEvent(true, "menu"));
        Bundle saved = new Bundle();
        // Full teardown, with the pending event written into saved while the state is saved.
        controller.pause().saveInstanceState(saved).stop().destroy();

        // Clears earlier log lines, so only the rebuilt screen's logging can match.
        ShadowLog.clear();
        // The new instance is created from saved, and its resume sends the queued event.
        Robolectric.buildActivity(Screen.class).setup(saved);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.equals("NightModeOnOff {status=on, from=menu}")));
    }
}
