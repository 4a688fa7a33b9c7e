package fastlogin;

import app.listeners.ResultListener;
import app.phone.VkAuthPhone;
import app.core2.AppUtils;
import analytics4.Analytics;
import analytics4.AuthFields;
import api.ApiException;
import events.AuthEvent;
import events.EventField;
import app.auth.model.AuthResult;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Tracks an incorrect-phone analytics event when a phone submission fails.
 */
public final class PhoneErrorHandler implements ResultListener {
    public final FastLoginState state;

    public PhoneErrorHandler(FastLoginState fastLoginState) {
        this.state = fastLoginState;
    }

    /**
     * Only failures that are not network-related count: an IOException, or an ApiException with
     * code -1, is skipped. Any state other than EnterLoginState is skipped too, since it carries
     * no phone.
     */
    @Override
    public void onError(Throwable th) {
        boolean z2;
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
        if (!(th instanceof IOException) && (!(th instanceof ApiException) || ((ApiException) th).code != -1)) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (!z2 && vkAuthPhone != null) {
            hs.l_2[] fields = new hs.l_2[2];
            // Field values are wrapped in suppliers over the phone object rather than read out
            // here.
            fields[0] = new hs.l_2<>(AuthFields.Field.PHONE_NUMBER, new PhoneNumberSupplier(vkAuthPhone));
            fields[1] = new hs.l_2<>(AuthFields.Field.SELECT_COUNTRY_NAME, new CountryNameSupplier(vkAuthPhone));
            ArrayList<EventField> entries = AppUtils.toAnalyticsEntries(AppUtils.toReadOnlyList(fields));
            Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.INCORRECT_PHONE_NUMBER, entries);
        }
    }

    /**
     * Success needs no tracking.
     */
    @Override
    public void onSuccess(AuthResult authResult) {
    }
}
