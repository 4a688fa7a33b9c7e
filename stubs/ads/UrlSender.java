// Stand-in for the myTarget ad SDK's tracking-URL sender (recovered name ads.UrlSender): the ad network
// can't be had, so nothing is sent.
package ads;

import android.content.Context;

public class UrlSender implements Sender<String> {

    @Override
    public void send(String address, String body, Context context) {
    }
}
