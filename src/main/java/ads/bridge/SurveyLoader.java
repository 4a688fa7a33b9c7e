/*
 * Requests survey data for the current mini app and routes the response back through the bridge.
 * loadSurveyData rejects the call when there is no presenter. Otherwise it builds a
 * "survey.getSurveyData" request with the app id, the bridge's request id, a preload flag and an
 * optional test_mode from the JSON params. It runs the request through ResponseParser and attaches
 * a ResultDispatcher for the presenter together with a session ResultDispatcher that holds this
 * loader and the method. That observer is disposed along with the presenter's activity.
 */
package ads.bridge;

import java.util.Objects;

import org.json.JSONObject;

import app.ads.ActionDispatcher;
import app.auth.login.ResultDispatcher;
import app.core2.AppUtils;
import app.requests.ResponseParser;
import app.account.ModelHolder;
import app.sms.SmsServiceFunctions;
import app.superapp.SuperappServices;
import app.mappers.Model;
import app.util.MiscUtilsKt;
import api.json.RequestParams;
import host.ActivityHost.MiniAppPresenter;
import photo.access.BridgeMethod;
import app.webview.handlers.MiniAppBridge;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyLoader {

    public final MiniAppPresenter presenter;

    public final MiniAppBridge bridge;

    public SurveyLoader(MiniAppBridge bridge, MiniAppPresenter presenter) {

        Intrinsics.checkNotNullParameter(bridge, "bridge");

        this.bridge = bridge;
        this.presenter = presenter;
    }

    public final void loadSurveyData(BridgeMethod bridgeMethod, String paramsJson, boolean z) {

        try {
            JSONObject json;
            Boolean testMode;
            MiniAppPresenter presenter1 = this.presenter;

            // Without a presenter, the call is rejected and no request is made.
            if (presenter1 == null) {
                this.bridge.reject(bridgeMethod);
            } else {

                testMode = null;

                if (paramsJson != null) {
                    json = new JSONObject(paramsJson);
                } else {
                    json = null;
                }

                // test_mode comes only from params JSON. When params are given but lack the key,
                // false is sent. Malformed JSON throws from the JSONObject constructor, and
                // sneakyThrow rethrows it, so nothing is requested.
                if (json != null) {
                    testMode = json.optBoolean("test_mode", false);
                }

                ModelHolder model = SuperappServices.getSuperappApi().userModel;

                long appId = presenter1.getAppId();

                String requestId = this.bridge.getRequestId(bridgeMethod);

                // Boxing the primitive z never gives null, so preload is sent on every request.
                Boolean preloadFlag = z;

                Objects.requireNonNull(model);

                RequestParams<?> request = new RequestParams("survey.getSurveyData", SmsServiceFunctions.lookupFour);

                // The cast keeps only the low 32 bits of the long app id.
                RequestParams.putInt$default(request, "app_id", (int) appId, 1, 0, 8);

                // request_id is sent only when the bridge holds one for this method.
                if (requestId != null) {

                    RequestParams.putString$default(request, "request_id", requestId, 0, 255, 4);
                }

                if (preloadFlag != null) {
                    request.putBoolean("preload", preloadFlag);
                }

                if (testMode != null) {

                    request.putBoolean("test_mode", testMode);
                }


                jr.u_2 apiCall = ResponseParser.execute$default(MiscUtilsKt.createRequest(request), null, 1, null);

                Model userData = (Model) model.model.getValue();

                ActionDispatcher actionDispatcher = new ActionDispatcher(userData);

                ResultDispatcher resultDispatcher = new ResultDispatcher(this.presenter);

                app.auth.session.ResultDispatcher surveyErrorHandler = new app.auth.session.ResultDispatcher(this, bridgeMethod);

                qr.h_2 consumerObserver = new qr.h_2<>(resultDispatcher, surveyErrorHandler);

                Objects.requireNonNull(consumerObserver, "observer is null");

                try {

                    apiCall.b(new wr.n_2.a_2<>(consumerObserver, actionDispatcher));

                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {

                    SuperappServices.rethrowIfFatal(th);

                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");

                    nullPointerException.initCause(th);

                    throw nullPointerException;
                }

                // presenter is final, so this is the same non-null value that was checked above.
                AppUtils.disposeWithActivity(consumerObserver, this.presenter.getView());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
