package fastlogin;

import analytics4.InteractionTimeTracker;

import analytics4.TrackingField;

import analytics4.TrackingTextWatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a fresh watcher on each call, tracking the phone number field with the shared
 * interaction time tracker.
 */
public final class PhoneAuthInfoProvider extends Lambda<TrackingTextWatcher> implements Function0<TrackingTextWatcher> {
    public static final PhoneAuthInfoProvider INSTANCE = new PhoneAuthInfoProvider();

    public PhoneAuthInfoProvider() {
        super(0);
    }

    @Override
    public final TrackingTextWatcher invoke() {
        return new TrackingTextWatcher(TrackingField.Type.PHONE_NUMBER, InteractionTimeTracker.instance, null, 4);
    }
}
