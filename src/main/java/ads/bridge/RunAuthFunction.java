/*
 * Given to AuthErrorHandler by AuthResultConsumer, so that any observable passed back through b
 * goes through AuthController.runAuth. b rejects null and returns Unit.
 */
package ads.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class RunAuthFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements functions.Function1 {

    public RunAuthFunction(Object receiverObject) {

        super(1, receiverObject, AuthController.class, "runAuth", "runAuth(Lio/reactivex/rxjava3/core/Observable;)V", 0);
    }

    @Override
    public final Object b(Object obj) {

        jr.j_2 p0 = (jr.j_2) obj;

        Intrinsics.checkNotNullParameter(p0, "p0");
        ((AuthController) this.receiver).runAuth(p0);
        return kotlin.Unit.INSTANCE;
    }
}
