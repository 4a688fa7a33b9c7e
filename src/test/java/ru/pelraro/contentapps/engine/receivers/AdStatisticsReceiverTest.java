/*
 * Checks that ad-load broadcasts sent through the application context become analytics events, and
 * that an unrelated action produces none. The events are read back from Robolectric's captured log
 * under the "Analytics" tag.
 */
package ru.pelraro.contentapps.engine.receivers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdStatisticsReceiverTest {

    /**
     * Collects the messages logged under the "Analytics" tag in logging order, so each test can
     * compare the exact sequence of events.
     */
    private static List<String> analyticsEvents() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) out.add(item.msg);
        return out;
    }

    @Test
    public void adLoadBroadcastsReachAnalytics() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent("ru.pelraro.ads.actions.LOAD_SEND_REQUEST"));
        context.sendBroadcast(new Intent("ru.pelraro.ads.actions.LOAD_RECIEVE_RESPONCE")
                .putExtra("status", "ok").putExtra("mediation", "mtfb").putExtra("count", "3"));
        // an error response carries the status alone
        context.sendBroadcast(new Intent("ru.pelraro.ads.actions.LOAD_RECIEVE_RESPONCE")
                .putExtra("status", "JSONException"));
        // Broadcasts sent this way are queued on the main looper. Idling it delivers all three
        // before the assertion runs.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Both responses log under one event name, and only the extras actually sent appear in the
        // braces. The request event carries no extras.
        assertEquals(List.of("ad_load_request",
                "ad_load_response {status=ok, mediation=mtfb, count=3}",
                "ad_load_response {status=JSONException}"), analyticsEvents());
    }

    @Test
    public void otherActionsAreIgnored() {
        // Calling onReceive directly skips broadcast delivery, so the log can be checked at once
        // without idling the looper.
        new AdStatisticsReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("ru.pelraro.ads.actions.LOAD_SOMETHING_ELSE"));
        assertEquals(List.of(), analyticsEvents());
    }
}
