/*
 * Checks the kit's analytics choice after the app starts, and how MyTrackerAnalytics adds a
 * signed-in user to the tracker's ids. The first test reads SuperappServices.superappAnalytics.
 * The second seeds the tracker params, then feeds restoreState a Bundle holding a USER_ID. stop
 * clears the global container and the SDK flag after each test.
 */
package analytics6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.core4.SdkInitializer;
import app.superapp.SuperappServices;
import com.my.tracker.MyTracker;
import com.vk.dto.common.id.UserId;
import dicontext.GlobalInjection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.StartRunner;

/** The kit's analytics back end: NewsApp's start and the tracker's user-id rule. */
@RunWith(StartRunner.class)
public class MyTrackerAnalyticsTest {

    @After
    public void stop() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void newsAppKeepsTheKitsTrackingOffSoTheNoOpTrackerIsTaken() {
        // the app's config leaves tracking disabled: MyTrackerAnalytics (which needs a tracker id) is not made
        assertTrue(String.valueOf(SuperappServices.superappAnalytics), SuperappServices.superappAnalytics instanceof NoopAnalyticsTracker);
    }

    @Test
    public void aSignedInUserIsAddedOnceToTheTrackersCustomIdsAndAZeroIdIsIgnored() {
        MyTrackerAnalytics tracker = new MyTrackerAnalytics(new AnalyticsConfig("tracker-1", true, false, "SAK_"));
        // Seeding "5" shows that restoreState appends to the custom ids rather than replacing
        // them.
        MyTracker.getTrackerParams().setCustomUserIds(new String[]{"5"});
        Bundle result = new Bundle();
        result.putParcelable("USER_ID", new UserId(0));
        tracker.restoreState(result);
        // A UserId of 0 leaves the ids unchanged.
        assertArrayEquals(new String[]{"5"}, MyTracker.getTrackerParams().getCustomUserIds());
        result.putParcelable("USER_ID", new UserId(7));
        tracker.restoreState(result);
        // Restoring the same id 7 twice adds it once, giving "5", "7", and also sets it as the VK
        // id.
        tracker.restoreState(result);
        assertArrayEquals(new String[]{"5", "7"}, MyTracker.getTrackerParams().getCustomUserIds());
        assertEquals("7", MyTracker.getTrackerParams().getVkId());
    }
}
