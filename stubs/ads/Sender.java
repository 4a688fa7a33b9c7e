// Stand-in for the myTarget ad SDK's request sender (recovered name ads.Sender): send(address, body,
// context) calls the ad network. The ad network can't be had; see UrlSender and TokenSender.
package ads;

import android.content.Context;

public interface Sender<T> {
    void send(String address, String body, Context context);
}
