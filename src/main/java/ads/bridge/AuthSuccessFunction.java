/*
 * Wraps AuthController.onAuthSuccess as a one-argument function for AuthErrorHandler. b casts its
 * argument to AuthResult, rejects null, calls the receiver's onAuthSuccess and returns Unit.
 */
package ads.bridge;

import app.auth.model.AuthResult;
import kotlin.jvm.internal.Intrinsics;

public final class AuthSuccessFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements functions.Function1 {

    public AuthSuccessFunction(Object receiverObject) {

        super(1, receiverObject, AuthController.class, "onSuccess", "onSuccess(Lcom/vk/auth/api/models/AuthResult;)V", 0);
    }

    @Override
    public final Object b(Object obj) {

        AuthResult p0 = (AuthResult) obj;

        Intrinsics.checkNotNullParameter(p0, "p0");
        ((AuthController) this.receiver).onAuthSuccess(p0);
        return kotlin.Unit.INSTANCE;
    }
}
