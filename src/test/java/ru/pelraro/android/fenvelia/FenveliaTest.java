/*
 * Checks the Fenvelia banner view in three cases. The test screen adds one, and its request ends
 * in a no-fill failure. A request made while offline waits for a connectivity broadcast. Showing a
 * section with nothing loaded reports no ad. Events records each callback as a string in call
 * order, so a whole sequence is compared at once. The view stays INVISIBLE when it has nothing to
 * show.
 */
package ru.pelraro.android.fenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import ru.pelraro.fenveliaTest.FenveliaTestActivity;
import ru.pelraro.mailnews.R;

@RunWith(RobolectricTestRunner.class)
public class FenveliaTest {

    /**
     * Records each callback as a label, with its argument where it has one; the assertions compare
     * these labels.
     */
    static final class Events implements FenveliaCallback {
        final List<String> list = new ArrayList<>();

        @Override public void onDataLoaded(String section) { list.add("stopped " + section); }
        @Override public void onError(String section) { list.add("started " + section); }
        @Override public void onEmpty() { list.add("loadStarted"); }
        @Override public void onErrorMessage(String message) { list.add("loadFailed " + message); }
        @Override public void onShown() { list.add("loadComplete"); }
        @Override public void onStarted(String error) { list.add("error " + error); }
        @Override public void onClickTracked(String section) { list.add("completed " + section); }
        @Override public void onUrlOpened(String section) { list.add("closed " + section); }
        @Override public void onClicked(String section) { list.add("clicked " + section); }
        @Override public void onFailed() { list.add("noAd"); }
    }

    @Test
    public void testScreenAddsTheBannerAndItsRequestReportsNoFill() {
        // The log is cleared first so only this test's entries are read.
        ShadowLog.clear();
        FenveliaTestActivity activity = Robolectric.buildActivity(FenveliaTestActivity.class).setup().get();
        // Idling runs the work posted during setup before the view and log are read.
        ShadowLooper.idleMainLooper();

        LinearLayout main = activity.findViewById(R.id.account_preferences);
        assertTrue(main.getChildAt(0) instanceof Fenvelia);
        assertEquals(View.INVISIBLE, main.getChildAt(0).getVisibility());
        List<String> logged = new ArrayList<>();
        // Gathers, in order, only the log entries under the "Fenvelia event" tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Fenvelia event")) logged.add(item.msg);
        assertEquals(Arrays.asList("adLoadStarted", "adLoadFailed(no fill)"), logged);
    }

    @Test
    public void requestWaitsForANetworkAndIsSentOnceItIsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored later in the test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the request cannot go out at once.
        shadowOf(cm).setActiveNetworkInfo(null);
        Fenvelia fenvelia = new Fenvelia(activity, new ArrayList<>(Arrays.asList("overlay_300_50")));
        Events events = new Events();
        fenvelia.setCallback(events);

        fenvelia.requestAd();
        Intent lost = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        activity.sendBroadcast(lost);
        ShadowLooper.idleMainLooper();
        // A broadcast saying the connection is gone triggers nothing. If the list is not empty,
        // its text becomes the failure message.
        assertTrue(events.list.toString(), events.list.isEmpty());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Restoring the network and broadcasting sends the waiting request.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // A second connectivity broadcast must not repeat the request, so the list holds one start
        // and one failure.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loadStarted", "loadFailed no fill"), events.list);
    }

    @Test
    public void unknownSectionReportsNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fenvelia fenvelia = new Fenvelia(activity, new ArrayList<>(Arrays.asList("overlay_300_50")));
        Events events = new Events();
        fenvelia.setCallback(events);

        // No ad has been loaded for this section, so showing it produces only the no-ad callback.
        fenvelia.showSection("overlay_300_50");

        assertEquals(Arrays.asList("noAd"), events.list);
        assertEquals(View.INVISIBLE, fenvelia.getVisibility());
    }
}
