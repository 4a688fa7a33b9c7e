/*
 * Sends each tracked event to Firebase Analytics, copying the string parameters into a Bundle. The
 * FirebaseAnalytics instance is not made in the constructor; a Kotlin lazy makes it on the first
 * track call and keeps it.
 */
package analytics7;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Map;

public final class FirebaseTracker implements AnalyticsTracker {
    /**
     * Kotlin lazy: holds the factory until the first getValue, then keeps and returns the instance
     * the factory gave.
     */
    public final Lazy firebase;

    public FirebaseTracker(Context context) {
        this.firebase = LazyKt.lazy(new FirebaseInstanceFactory(context));
    }

    public static final class FirebaseInstanceFactory extends ss.m_2 implements rs.a_2 {
        public final Context context;

        public FirebaseInstanceFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public java.lang.Object invoke() {
            return FirebaseAnalytics.getInstance(this.context);
        }
    }

    @Override
    public void track(String analyticsEvent, Map<String, String> params) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "analyticsEvent");
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.firebase.getValue();
        Bundle bundle;
        // An empty map is passed on as a null bundle, not as an empty Bundle.
        if (!params.isEmpty()) {
            bundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        } else {
            bundle = null;
        }
        firebaseAnalytics.a.b(null, analyticsEvent, bundle, false, true, null);
    }
}
