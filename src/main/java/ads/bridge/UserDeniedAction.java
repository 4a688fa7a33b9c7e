/*
 * Given to AuthErrorHandler by AuthResultConsumer for a user refusal. It clears the stored auth
 * result, sends USER_DENIED on AUTH_BY_EXCHANGE_TOKEN through the controller's bridge and returns
 * Unit.
 */
package ads.bridge;

import java.util.Objects;

import app.init.ErrorDescriptor;
import app.superapp.SuperappServices;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

public final class UserDeniedAction extends kotlin.jvm.internal.FunctionReferenceImpl implements functions.Function0 {

    public UserDeniedAction(Object receiverObject) {

        super(0, receiverObject, AuthController.class, "onUserDenied", "onUserDenied()V", 0);
    }

    @Override
    public final Object invoke() {

        AuthController controller = (AuthController) this.receiver;

        Objects.requireNonNull(controller);

        SuperappServices.getSuperappApi().setAuthResult(null);

        BridgeResponses.BridgeResponseSender.sendError(controller.bridge, BridgeMethod.AUTH_BY_EXCHANGE_TOKEN, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);

        return kotlin.Unit.INSTANCE;
    }
}
