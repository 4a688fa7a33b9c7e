/*
 * Checks how FirebaseTracker turns a track call into a logged Bundle. The name goes under "name",
 * and the params go as a nested Bundle of strings under "params". Events are read from the list
 * the FirebaseAnalytics instance records, counted from its size before the calls.
 */
package analytics7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTrackerTest {

    @Test
    public void paramsGoAsStringsAndNoParamsSendNoBundle() {
        FirebaseTracker tracker = new FirebaseTracker(RuntimeEnvironment.getApplication());
        List<Bundle> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).a.events;
        // The instance is shared, so earlier entries may exist. Indexes are taken from this count,
        // not from zero.
        int before = events.size();

        Map<String, String> params = new LinkedHashMap<>();
        params.put("screen", "feed");
        tracker.track("open", params);
        tracker.track("close", Collections.emptyMap());

        // Each track call adds exactly one Bundle, even with an empty map.
        assertEquals(before + 2, events.size());
        Bundle open = events.get(before);
        assertEquals("open", open.getString("name"));
        assertEquals("feed", open.getBundle("params").getString("screen"));
        // An empty params map leaves "params" absent, so getBundle returns null.
        assertNull(events.get(before + 1).getBundle("params"));
    }
}
