/*
 * Listens for an auth result; on failure it may report an incorrect-phone-number analytics event
 * carrying the phone number and its country id. The phone comes from the FastLoginState given at
 * construction, and only when that state is an EnterLoginState; otherwise nothing is reported.
 * Success is ignored.
 */
package fastlogin;

import app.listeners.ResultListener;
import app.phone.VkAuthPhone;
import app.core2.AppUtils;
import analytics4.Analytics;
import analytics4.AnalyticsEvents;
import api.ApiException;
import events.AuthEvent;
import auth.AnalyticsEvent;
import app.auth.model.AuthResult;
import kotlin.Pair;

import java.io.IOException;
import java.util.ArrayList;

public final class PhoneErrorHandler implements ResultListener {
    public final FastLoginState state;

    public PhoneErrorHandler(FastLoginState fastLoginState) {
        this.state = fastLoginState;
    }

    @Override
    public void onError(Throwable th) {
        boolean z2;
        // The state is fixed when the handler is built, so a later login state is not seen here.
        FastLoginState currentState = this.state;
        VkAuthPhone vkAuthPhone = null;
        FastLoginState.EnterLoginState enterLoginState2;
        if (currentState instanceof FastLoginState.EnterLoginState) {
            enterLoginState2 = (FastLoginState.EnterLoginState) currentState;
        } else {
            enterLoginState2 = null;
        }
        if (enterLoginState2 != null) {
            vkAuthPhone = enterLoginState2.phone;
        }
        // An IOException, or an ApiException with code -1, counts as network trouble and is not
        // reported. Any other ApiException code, for example 100, is reported when a phone is
        // known.
        if (!(th instanceof IOException) && (!(th instanceof ApiException) || ((ApiException) th).code != -1)) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (!z2 && vkAuthPhone != null) {
            Pair[] fields = new Pair[2];
            fields[0] = new Pair<>(AnalyticsEvents.TrackingElement.Registration.PHONE_NUMBER, new PhoneNumberSupplier(vkAuthPhone));
            fields[1] = new Pair<>(AnalyticsEvents.TrackingElement.Registration.SELECT_COUNTRY_NAME, new CountryNameSupplier(vkAuthPhone));
            ArrayList<AnalyticsEvent> entries = AppUtils.toAnalyticsEntries((java.util.List) AppUtils.toReadOnlyList(fields));
            Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.INCORRECT_PHONE_NUMBER, entries);
        }
    }

    @Override
    public void onSuccess(AuthResult authResult) {
    }
}
