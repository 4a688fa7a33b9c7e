/*
 * Checks that RefreshLoadHelper.NEWS_TAG passes capture and release events only to the observers
 * registered under that id, and that SEARCH keeps its own capture state. Recorder logs each
 * callback as a string so that the order and arguments can be compared at the end.
 */
package ru.vellavio.mailnews.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RefreshLoadHelperTest {

    /**
     * Keeps every callback in arrival order as "kind start resultCode".
     */
    static class Recorder implements RefreshLoadHelper.OnRefreshLoadListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onNewsLoad(boolean start, int resultCode) {
            calls.add("load " + start + " " + resultCode);
        }

        @Override
        public void onNewsRefresh(boolean start, int resultCode) {
            calls.add("refresh " + start + " " + resultCode);
        }
    }

    @Test
    public void captureAndReleaseReachOnlyTheObserversOfThatId() {
        Recorder rubric5 = new Recorder();
        Recorder rubric7 = new Recorder();
        Recorder live = new Recorder();
        RefreshLoadHelper.NEWS_TAG.addObserver(5L, rubric5);
        RefreshLoadHelper.NEWS_TAG.addObserver(7L, rubric7);
        RefreshLoadHelper.NEWS_TAG.addLiveObserver(5L, live);

        // Capturing id 5 reaches rubric5 and the live observer with start true and code 0.
        // Releasing it sends start false with the code it was given.
        RefreshLoadHelper.NEWS_TAG.captureByRefresher(5L);
        assertTrue(RefreshLoadHelper.NEWS_TAG.isCaptured(5L));
        assertFalse(RefreshLoadHelper.NEWS_TAG.isCaptured(7L));
        assertFalse(RefreshLoadHelper.SEARCH.isCaptured(5L));
        RefreshLoadHelper.NEWS_TAG.releaseByRefresher(5L, 2);
        assertFalse(RefreshLoadHelper.NEWS_TAG.isCaptured(5L));

        // The live observer is removed before the loader events, so it sees only the two refresh
        // calls.
        RefreshLoadHelper.NEWS_TAG.removeLiveObserver(live);
        RefreshLoadHelper.NEWS_TAG.captureByLoader(5L);
        RefreshLoadHelper.NEWS_TAG.releaseByLoader(5L, 3);

        assertEquals(List.of("refresh true 0", "refresh false 2", "load true 0", "load false 3"), rubric5.calls);
        assertEquals(List.of("refresh true 0", "refresh false 2"), live.calls);
        // Id 7 is never captured or released, so its observer gets nothing.
        assertTrue(rubric7.calls.isEmpty());
    }
}
