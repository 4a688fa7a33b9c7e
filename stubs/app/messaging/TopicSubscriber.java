// Stand-in for Firebase Messaging's internal topics subscriber (not served): made with its parts; push topics
// are not subscribed here.
package app.messaging;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledExecutorService;

public class TopicSubscriber {

    public TopicSubscriber(FirebaseMessaging messaging, AppMetadata metadata, TopicStore store, RpcClient rpc,
            Context context, ScheduledExecutorService executor) {
    }
}
