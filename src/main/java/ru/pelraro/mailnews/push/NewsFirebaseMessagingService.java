/*
 * Receives Firebase Cloud Messaging pushes and token changes. A message whose data has sender
 * "mobs" becomes WorkManager jobs: one PushNotificationWorker with id, text, rubric title, image,
 * date, sent time and open link, and, when the hub_link JSON holds an "ack" value, one
 * PushMeHubWorker carrying it. Any other message goes to VerificationFactory with its "from"
 * extra. A new token reschedules push settings work when push is enabled, then refreshes the
 * verification token. The scheduler and the work holder are resolved lazily from the DI scope.
 */
package ru.pelraro.mailnews.push;

import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import androidx.work.Constraints;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.font.Intrinsics;

import rubrics.PushSettingsScheduler;

import logging.AppLogger;
import logging.LoggerRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import is.EmptyList;
import is.s_2;

import app.core2.m_2;

import app.wrapper.ValueHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.libverify.api.VerificationFactory;
import ru.pelraro.mailnews.work.PushMeHubWorker;
import ru.pelraro.mailnews.work.PushNotificationWorker;

public final class NewsFirebaseMessagingService extends FirebaseMessagingService {

    public static final Companion Companion = new Companion(null);
    /**
     * Resolved through TokenManagerProvider on first getValue; SYNCHRONIZED means concurrent
     * callbacks share one instance.
     */
    public final Lazy tokenManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TokenManagerProvider(this, null, null));
    /**
     * Holder whose source receives both work requests; resolved once through
     * PushWorkSchedulerProvider and reused for every later message.
     */
    public final Lazy workScheduler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PushWorkSchedulerProvider(this, null, null));

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Checked exceptions (e.g. from JSONObject) are rethrown unchanged
        try {
            Intrinsics.checkNotNullParameter(message, "message");
            StringBuilder sb = new StringBuilder();
            sb.append("onMessageReceived: ");
            // The data map is copied into a list of key/value pairs for the log line, with
            // separate paths for zero, one and many entries; for example, three entries give an
            // ArrayList of three pairs.
            Map<String, String> data2 = message.getData();
            Intrinsics.checkNotNullExpressionValue(data2, "message.data");
            List data;
            if (data2.size() == 0) {
                data = EmptyList.INSTANCE;
            } else {
                Iterator<Map.Entry<String, String>> it = data2.entrySet().iterator();
                if (!it.hasNext()) {
                    data = EmptyList.INSTANCE;
                } else {
                    Map.Entry<String, String> nextElement = it.next();
                    if (!it.hasNext()) {
                        data = m_2.h(new Pair(nextElement.getKey(), nextElement.getValue()));
                    } else {
                        ArrayList arrayList = new ArrayList(data2.size());
                        arrayList.add(new Pair(nextElement.getKey(), nextElement.getValue()));
                        do {
                            Map.Entry<String, String> nextElement2 = it.next();
                            arrayList.add(new Pair(nextElement2.getKey(), nextElement2.getValue()));
                        } while (it.hasNext());
                        data = arrayList;
                    }
                }
            }
            sb.append(s_2.Q(data, null, null, null, 0, null, null, 63));
            String str = sb.toString();
            Intrinsics.checkNotNullParameter(str, "msg");
            // Every registered logger gets the line at info level under NewsMessagingService; a
            // null registry skips logging.
            Iterable iterable = LoggerRegistry.loggers;
            if (iterable != null) {
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    ((AppLogger) it2.next()).info("NewsMessagingService", str);
                }
            }
            Map<String, String> data3 = message.getData();
            Intrinsics.checkNotNullExpressionValue(data3, "message.data");
            // Only sender "mobs" takes the news path; a missing sender or any other value goes to
            // the verification library.
            if (Intrinsics.areEqual(data3.get("sender"), "mobs")) {
                String openLink = "";
                JSONObject jSONObject;
                // When hub_link is present it must be a JSON object string; otherwise the
                // JSONObject constructor throws JSONException, the method exits through the outer
                // catch and no work is enqueued.
                if (data3.containsKey("hub_link")) {
                    String str2 = data3.get("hub_link");
                    // A key mapped to null becomes "", which JSONObject also rejects.
                    jSONObject = new JSONObject(str2 != null ? str2 : "");
                } else {
                    jSONObject = null;
                }
                ValueHolder valueHolder = (ValueHolder) this.workScheduler.getValue();
                PushNotificationWorker.Companion companion = PushNotificationWorker.Companion;
                String str3 = data3.get("id");
                long j = 0L;
                // A missing id becomes 0; a non-numeric one throws NumberFormatException out of
                // the method before anything is enqueued.
                long parseLong = str3 != null ? Long.parseLong(str3) : 0L;
                String str4 = data3.get("text");
                String str5 = data3.get("rubric_title");
                String str6 = data3.get("image");
                String str7 = data3.get("date");
                // Same rule for date: missing gives 0, non-numeric throws.
                long parseLong2 = str7 != null ? Long.parseLong(str7) : 0L;
                // The sent time may arrive as a Long or a String; an unparsable string is logged
                // and leaves 0, and any other type also leaves 0.
                Object obj = message.toIntent().getExtras().get("google.sent_time");
                if (obj instanceof Long) {
                    j = ((Long) obj).longValue();
                } else if (obj instanceof String) {
                    try {
                        j = Long.parseLong((String) obj);
                    } catch (NumberFormatException unused) {
                        Log.w("FirebaseMessaging", "Invalid sent time: " + obj);
                    }
                }
                // The open link stays "" when there is no hub_link or it lacks "open", because
                // getString throws JSONException for a missing key.
                if (jSONObject != null) {
                    String string = null;
                    try {
                        string = jSONObject.getString("open");
                    } catch (JSONException unused2) {
                    }
                    if (string != null) {
                        openLink = string;
                    }
                }
                Objects.requireNonNull(companion);
                // Any key renamed here must also be renamed where the worker reads its input.
                // Text, rubric title and image are null when the push lacks them.
                HashMap hashMap = new HashMap();
                hashMap.put("arg_id", Long.valueOf(parseLong));
                hashMap.put("arg_text", str4);
                hashMap.put("arg_rubric_title", str5);
                hashMap.put("arg_image_url", str6);
                hashMap.put("arg_date", Long.valueOf(parseLong2));
                hashMap.put("sent_time", Long.valueOf(j));
                hashMap.put("arg_open_link", openLink);
                Data build = new Data(hashMap);
                // Serialising once checks the payload size. WorkManager throws
                // IllegalStateException when Data exceeds its byte limit, so a message that is too
                // large fails here, before anything is enqueued.
                Data.toByteArrayInternal(build);
                WorkRequest.Builder aVar = new OneTimeWorkRequest.Builder(PushNotificationWorker.class);
                Constraints.Builder aVar2 = new Constraints.Builder();
                // The job waits for a connected network before it runs.
                aVar2.setRequiredNetworkType(NetworkType.CONNECTED);
                Constraints constraints = aVar2.build();
                aVar.setConstraints(constraints);
                // Retries back off exponentially from 30 000 ms, so the first retries come after
                // about 30 s, 60 s and 120 s.
                WorkRequest.Builder aVar3 = (OneTimeWorkRequest.Builder) aVar.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS);
                aVar3.setInputData(build);
                WorkRequest request = aVar3.build();
                // The notification job is enqueued before the ack job, but the two are separate,
                // unchained requests, so their run order is not fixed.
                valueHolder.source.enqueue(request);
                if (jSONObject != null) {
                    String string2 = null;
                    try {
                        // A missing "ack" key is caught and simply means no ack job.
                        string2 = jSONObject.getString("ack");
                    } catch (JSONException unused3) {
                    }
                    if (string2 != null) {
                        ValueHolder valueHolder2 = (ValueHolder) this.workScheduler.getValue();
                        // The ack value and the fixed label "show push notification" form the
                        // PushMeHubWorker input.
                        Data build2 = PushMeHubWorker.Companion.createInputData(string2, "show push notification");
                        WorkRequest.Builder aVar4 = new OneTimeWorkRequest.Builder(PushMeHubWorker.class);
                        Constraints.Builder aVar5 = new Constraints.Builder();
                        aVar5.setRequiredNetworkType(NetworkType.CONNECTED);
                        Constraints constraints2 = aVar5.build();
                        aVar4.setConstraints(constraints2);
                        // Same network constraint and 30 s exponential backoff as the notification
                        // job.
                        WorkRequest.Builder aVar6 = (OneTimeWorkRequest.Builder) aVar4.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS);
                        aVar6.setInputData(build2);
                        WorkRequest request2 = aVar6.build();
                        valueHolder2.source.enqueue(request2);
                    }
                }
            } else {
                // Non-"mobs" messages pass their sender extra and raw data to VerificationFactory;
                // any Throwable it throws is swallowed, so such a push never fails the callback.
                String string3 = message.toIntent().getExtras().getString("from");
                Map<String, String> data4 = message.getData();
                Intrinsics.checkNotNullExpressionValue(data4, "message.data");
                try {
                    VerificationFactory.deliverGcmMessageIntent(this, string3, data4);
                } catch (Throwable unused4) {
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Lazy lazy = this.tokenManager;
        // Push settings work is scheduled only while push is enabled; with push disabled, a token
        // change schedules nothing.
        if (((PushSettingsScheduler) lazy.getValue()).isPushEnabled()) {
            ((PushSettingsScheduler) lazy.getValue()).schedulePushSettingsWork();
        }
        try {
            // Errors from the verification token refresh are swallowed so they can't break the
            // service callback.
            VerificationFactory.refreshGcmToken(this);
        } catch (Throwable unused) {
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none. The
     * method never returns normally; its RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
