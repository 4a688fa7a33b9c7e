/*
 * Handles card-adding requests from a mini app and reports the outcome back over the bridge. The
 * constructor requires a non-null bridge and a service factory that SuperappServices has already
 * set; if either is missing it fails straight away. It also builds an activity-result listener,
 * which removes itself from the host view on its first callback. That listener turns the
 * card-adding activity result into either a token result or a USER_DENIED error. checkAccess gates
 * methods on the presenter's app id. The nested CanAddCardInfo carries the availability answer
 * that CanAddCardResultMapper serialises.
 */
package ads.bridge;

import android.content.Intent;

import app.activity.ActivityResultListener;
import app.init.ErrorDescriptor;
import app.launch.AppId;
import host.ActivityHost;
import app.superapp.SuperappServices;
import app.webview.handlers.MiniAppBridge;
import app.font.Intrinsics;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import superapp.bridge.ServiceFactory;

import org.json.JSONObject;

public final class AddCardHandler {
    public static final Long[] APP_IDS = {Long.valueOf((long) AppId.APP_ID_VK_PAY_OLD.getAppId()), Long.valueOf((long) AppId.APP_ID_VK_PAY.getAppId()), Long.valueOf((long) AppId.APP_ID_VK_PAY_LOCAL.getAppId())};
    public final ActivityResultListener activityListener;
    public final MiniAppBridge bridge;
    public final ServiceFactory googlePay;
    public final Object lock;
    public final ActivityHost.MiniAppPresenter view;

    /**
     * Value object whose equality, hashing and text form all cover the flag and both ids, so two
     * answers with the same three values compare equal.
     */
    public static final class CanAddCardInfo {
        public final boolean tokenIsFree;
        public final String walletId;
        public final String deviceId;

        public CanAddCardInfo(boolean z, String str, String str2) {
            this.tokenIsFree = z;
            this.walletId = str;
            this.deviceId = str2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CanAddCardInfo)) {
                return false;
            }
            CanAddCardInfo canAddCardInfo = (CanAddCardInfo) obj;
            if (this.tokenIsFree != canAddCardInfo.tokenIsFree) {
                return false;
            }
            if (!Intrinsics.areEqual(this.walletId, canAddCardInfo.walletId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceId, canAddCardInfo.deviceId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            boolean z = this.tokenIsFree;
            // walletId goes through the combiner, seeded with 31 when tokenIsFree is true and 0
            // when false. deviceId is dereferenced directly, so hashCode requires it to be
            // non-null.
            return common.HashCombiner.combine(this.walletId, (z ? 1 : 0) * 31, 31) + this.deviceId.hashCode();
        }

        @Override
        public String toString() {
            boolean z = this.tokenIsFree;
            String str = this.walletId;
            String str2 = this.deviceId;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("CanAddCardInfo(tokenIsFree=");
            stringBuilder.append(z);
            stringBuilder.append(", walletId=");
            stringBuilder.append(str);
            stringBuilder.append(", deviceId=");
            return common.StringAppender.appendWith(stringBuilder, str2, ")");
        }
    }

    public AddCardHandler(MiniAppBridge miniAppBridge, ActivityHost.MiniAppPresenter miniAppPresenter) {
        Intrinsics.checkNotNullParameter(miniAppBridge, "bridge");
        this.bridge = miniAppBridge;
        this.view = miniAppPresenter;
        this.lock = new Object();
        // Throws an uninitialized-property error if SuperappServices has not set its storage yet,
        // so this handler can only be built after that setup.
        ServiceFactory serviceFactory = SuperappServices.superappStorage;
        if (serviceFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("superappGooglePayTapAndPayBridge");
            throw null;
        }
        this.googlePay = serviceFactory;
        this.activityListener = new ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                try {
                    // Unregistering comes before the request-code check, so the first result of
                    // any kind uses up the registration, provided a presenter and a view exist.
                    ActivityHost.MiniAppPresenter presenter = AddCardHandler.this.view;
                    if (presenter != null) {
                        ActivityHost activityHost = presenter.getView();
                        if (activityHost != null) {
                            activityHost.removeActivityResultListener(this);
                        }
                    }
                    // Only request code 10051 is answered; any other code returns with no reply
                    // sent from here.
                    if (requestCode == 10051) {
                        JSONObject jSONObject = new JSONObject();
                        // -1 is Activity.RESULT_OK, and the issuer token id extra is sent as
                        // {"token": ...}. Any other result code, for example a cancel (0), is
                        // reported as USER_DENIED.
                        if (resultCode == -1) {
                            jSONObject.put("token", intent.getStringExtra("extra_issuer_token_id"));
                            BridgeResponses.BridgeResponseSender.sendResult(AddCardHandler.this.bridge, BridgeMethod.ADD_CARD, jSONObject, null, 4, null);
                            return;
                        }
                        BridgeResponses.BridgeResponseSender.sendError(AddCardHandler.this.bridge, BridgeMethod.ADD_CARD, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    /**
     * Returns true only when a presenter exists and its app id passes AppId.Companion.isSupported.
     * An unsupported id also sends ACCESS_DENIED for the given method. A missing presenter returns
     * false with nothing sent, so callers should just stop on false.
     */
    public final boolean checkAccess(BridgeMethod bridgeMethod) {
        ActivityHost.MiniAppPresenter miniAppPresenter = this.view;
        if (miniAppPresenter != null) {
            long appId = miniAppPresenter.getAppId();
            if (AppId.Companion.isSupported(appId)) {
                return true;
            }
            BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.ACCESS_DENIED, null, null, null, 28, null);
        }
        return false;
    }
}
