// Stand-in for the ad SDK's statistics sender (app.ads.EventSender): the ad network's tracking
// servers can't be had, so the events that fire are written to the SDK's log and sent nowhere.
package app.ads;

import android.content.Context;

import java.util.List;

public final class EventSender {
    public static void send(List<? extends AdItem> events, Context context) {
        for (AdItem event : events) {
            Log2.log("EventSender: not sent, type = " + event.type);
        }
    }
}
