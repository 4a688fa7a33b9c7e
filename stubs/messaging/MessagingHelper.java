// Stand-in for Firebase Messaging's intent handler (recovered name messaging.MessagingHelper; push can't be had
// here): handle(helper, intent, callback) processes no message and completes the callback with null.
package messaging;

import android.content.Intent;

public class MessagingHelper {

    public static void handle(MessagingHelper helper, Intent intent, result.ResultCallback callback) {
        callback.onResult(null);
    }
}
