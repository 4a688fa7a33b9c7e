// Stand-in for the myTarget ad SDK's bidder-token sender (recovered name ads.TokenSender): the ad network
// can't be had, so nothing is sent.
package ads;

import android.content.Context;

public class TokenSender implements Sender<Void> {

    @Override
    public void send(String address, String body, Context context) {
    }
}
