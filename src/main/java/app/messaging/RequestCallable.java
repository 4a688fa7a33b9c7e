/*
 * Defers building one of two objects until call() runs, with kind choosing which. Kind 0 gets a
 * shared TopicStore backed by the "com.google.android.gms.appid" preferences and a comma-separated
 * topic operation queue, then wraps it with the messaging client, metadata and RPC client in a new
 * TopicSubscriber. Kind 1 builds an account.checkPassword request from a password and optional
 * profile fields. Each constructor sets kind and stores its five arguments in first through fifth,
 * which call() casts back, so the order must match in both places.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import api.json.RequestParams;
import app.auth.profile.AuthConverter;
import app.requests.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import app.util.MiscUtilsKt;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

public final class RequestCallable implements Callable {
    // 0 = build the topic subscriber, 1 = build the password check request
    public final int kind;
    /**
     * Holds the context for kind 0 and the password for kind 1; the other four fields likewise
     * change meaning with kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    Context context = (Context) this.first;
                    ScheduledExecutorService executor = (ScheduledExecutorService) this.second;
                    FirebaseMessaging messaging = (FirebaseMessaging) this.third;
                    AppMetadata metadata = (AppMetadata) this.fourth;
                    RpcClient rpc = (RpcClient) this.fifth;
                    TopicStore store;
                    // Locking the class makes concurrent calls share one store rather than each
                    // building its own.
                    synchronized (TopicStore.class) {
                        store = null;
                        // The store is only weakly held, so once nothing else references it a
                        // later call builds a fresh one from the same preferences.
                        WeakReference<TopicStore> instanceRef = TopicStore.instanceRef;
                        if (instanceRef != null) {
                            store = instanceRef.get();
                        }
                        if (store == null) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid",
                                    0);
                            store = new TopicStore(sharedPreferences, executor);
                            // The queue is attached under the store's own lock and before
                            // instanceRef publishes the store to other callers.
                            synchronized (store) {
                                store.operationQueue = PreferenceQueue.create(sharedPreferences, "topic_operation_queue", ",", executor);
                            }
                            TopicStore.instanceRef = new WeakReference<>(store);
                        }
                    }
                    return new TopicSubscriber(messaging, metadata, store, rpc, context, executor);
                }
            // Covers kind 1 and any other kind value, since only 0 has its own case.
            default:
                {
                    String password = (String) this.first;
                    String lastName = (String) this.second;
                    String firstName = (String) this.third;
                    String birthday = (String) this.fourth;
                    String phone = (String) this.fifth;
                    // A null password throws here, before any request is built; the other four
                    // fields may be null.
                    Intrinsics.checkNotNullParameter(password, "$password");
                    RequestParams requestParams = new RequestParams<>("account.checkPassword", AuthConverter.FLAG_FETCHER_D);
                    RequestParams.putString$default(requestParams, "password", password, 0, 0, 12);
                    // Only non-null optional fields are added, so a missing value is left out of
                    // the request instead of being sent empty.
                    if (lastName != null) {
                        RequestParams.putString$default(requestParams, "last_name", lastName, 0, 160, 4);
                    }
                    if (firstName != null) {
                        RequestParams.putString$default(requestParams, "first_name", firstName, 0, 160, 4);
                    }
                    if (birthday != null) {
                        RequestParams.putString$default(requestParams, "birthday", birthday, 0, 10, 4);
                    }
                    if (phone != null) {
                        RequestParams.putString$default(requestParams, "phone", phone, 0, 30, 4);
                    }
                    ResponseParser request = MiscUtilsKt.createRequest(requestParams);
                    // The secure and skipCache flags are set on each password check request before
                    // it is returned to the caller.
                    request.secure = true;
                    request.skipCache = true;
                    return request;
                }
        }
    }

    /**
     * Each of the two constructors fixes kind, which decides how call() reads the five generic
     * fields.
     */
    public RequestCallable(Context context, ScheduledExecutorService executor, FirebaseMessaging messaging, AppMetadata metadata, RpcClient rpc) {
        kind = 0;
        this.first = context;
        this.second = executor;
        this.third = messaging;
        this.fourth = metadata;
        this.fifth = rpc;
    }

    public RequestCallable(String password, String lastName, String firstName, String birthday, String phone) {
        kind = 1;
        this.first = password;
        this.second = lastName;
        this.third = firstName;
        this.fourth = birthday;
        this.fifth = phone;
    }
}
