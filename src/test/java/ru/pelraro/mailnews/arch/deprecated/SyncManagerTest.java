/*
 * Exercises two static parts of the old sync code: the PrimarySync and SecondarySync notifiers,
 * and the reset flag for the user's own feed held in the FeedSettings singleton.
 */
package ru.pelraro.mailnews.arch.deprecated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sync's end reaches each listener once; a listener that wants the next adds itself again. */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    /**
     * Records each callback as text, "succeed:firstVisibleStory" for results and "changed" for
     * data changes, so their order and count can be checked.
     */
    private final List<String> heard = new ArrayList<>();
    private final SyncManager.SyncListener listener = new SyncManager.SyncListener() {
        @Override
        public void onSyncResult(boolean succeed, int firstVisibleStory, LoadResult result) {
            heard.add(succeed + ":" + firstVisibleStory);
        }

        @Override
        public void onDataChanged() {
            heard.add("changed");
        }
    };

    @Test
    public void endIsHeardOnceAndChannelsAreApart() {
        SyncManager.PrimarySync.addListener(listener);
        // A result on the other channel, sent before any on the primary one, must not reach the
        // listener.
        SyncManager.SecondarySync.notifyResult(true, 0, null);
        SyncManager.PrimarySync.notifyResult(false, 3, null);
        // The listener was dropped after the first primary result, so this second one is not
        // recorded and the size stays 1.
        SyncManager.PrimarySync.notifyResult(true, 0, null);
        assertEquals(1, heard.size());
        assertEquals("false:3", heard.get(0));
    }

    @Test
    public void feedResetIsClearedOnce() {
        // The flag is on after a request and off again after onMyFeedCleared.
        FeedSettings.getInstance().requestMyFeedReset();
        assertTrue(FeedSettings.getInstance().isMyFeedResetRequired());
        FeedSettings.getInstance().onMyFeedCleared();
        assertFalse(FeedSettings.getInstance().isMyFeedResetRequired());
    }
}
