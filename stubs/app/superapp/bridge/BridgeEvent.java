// Stand-in for the superapp kit's events sent to a mini-app page through its JS bridge (recovered name
// app.superapp.bridge.BridgeEvent); only the events the tree names. getName() is the event's name on the
// page, formed as photo.access.BridgeMethod forms the methods' names ("VKWebApp" and the constant's words).
package app.superapp.bridge;

import java.util.Locale;

public enum BridgeEvent {
    BANNER_AD_CLOSED_BY_USER,
    BANNER_AD_HIDDEN,
    GYROSCOPE_CHANGED;

    public String getName() {
        StringBuilder sb = new StringBuilder("VKWebApp");
        for (String word : name().split("_")) {
            sb.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }
}
