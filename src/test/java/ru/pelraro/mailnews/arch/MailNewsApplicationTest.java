/*
 * Robolectric starts a test subclass of MailNewsApplication, and the tests check three things.
 * Application start calls the initDependencies hook and builds a single AppComponent tied to that
 * application. Analytics receive a user's email only after login data is saved. Building a
 * component without the application module fails.
 */
package ru.pelraro.mailnews.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.my.tracker.MyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.mailnews.arch.deprecated.LoginUtils;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.di.ComponentBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class MailNewsApplicationTest {

    /** The generation's Application with its one hook, as MailApp extends it. */
    public static class App extends MailNewsApplication {
        /**
         * Set by the overridden hook, so the test can see that application start called it.
         */
        boolean dependenciesSet;

        @Override
        protected void initDependencies() {
            dependenciesSet = true;
        }
    }

    @Test
    public void startsAndBuildsOneComponentFromTheApplication() {
        // The @Config annotation makes Robolectric create App as the application, so this cast
        // holds.
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(app.dependenciesSet);

        AppComponent component = app.getComponent();
        // getComponent returns the same instance on each call rather than building a new one.
        assertSame(component, app.getComponent());
        assertSame(app, component.getAppContext());
        assertEquals(app.getPackageName(), component.providesPackageName());
    }

    @Test
    public void trackerGetsTheEmailOnlyOfASignedInUser() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Clearing the tracker's email first keeps a value left by an earlier test from passing
        // the null check below.
        MyTracker.getTrackerParams().setEmail(null);
        app.initAnalytics(app);
        assertNull(MyTracker.getTrackerParams().getEmail());

        // Saving login data makes the application see a signed-in user, whose email the next
        // initAnalytics call passes to the tracker.
        LoginUtils.saveLoginData(new LoginUtils.LoginData("reader@example.com", "secret", "Mpop=1"), app);
        app.initAnalytics(app);
        assertEquals("reader@example.com", MyTracker.getTrackerParams().getEmail());
    }

    @Test
    public void componentNeedsTheApplicationModule() {
        // The builder gets no module at all, and build throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ComponentBuilder.builder().build());
    }
}
