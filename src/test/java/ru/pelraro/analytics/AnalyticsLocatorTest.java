/*
 * Checks that AnalyticsLocator gives a context whose application provides analytics that
 * application's tracker, and gives other contexts a NoOpAnalyticsTracker. HostApp is set as the
 * test application, so an activity's application implements AnalyticsProvider.
 */
package ru.pelraro.analytics;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsLocatorTest.HostApp.class)
public class AnalyticsLocatorTest {

    /** An application that hands its tracker to the library, as AnalyticsProvider asks of a host. */
    public static class HostApp extends Application implements AnalyticsProvider {
        /**
         * A tracker that does nothing; only its identity matters, and assertSame checks it.
         */
        final AnalyticsTracker tracker = (what, params) -> { };

        @Override
        public AnalyticsTracker getAnalytics() {
            return tracker;
        }
    }

    @Test
    public void screensReachTheHostApplicationsTrackerAndOtherContextsTheNoOpOne() {
        HostApp app = (HostApp) RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        assertSame(app.tracker, AnalyticsLocator.forContext(screen));

        // A wrapper with no base context that returns itself as its application context, so the
        // lookup reaches an object that does not implement AnalyticsProvider.
        ContextWrapper outside = new ContextWrapper(null) {
            @Override
            public android.content.Context getApplicationContext() {
                return this;
            }
        };
        assertTrue(AnalyticsLocator.forContext(outside) instanceof NoOpAnalyticsTracker);
    }
}
