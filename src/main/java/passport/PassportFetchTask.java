/*
 * Callable that checks the interactor's api field is set and then yields a ValueHolder with no
 * value; the boolean constructor argument is not kept.
 */
package passport;

import app.ui3.ValueHolder;
import java.util.Objects;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class PassportFetchTask implements Callable {
    public final PassportInteractor interactor;

    public PassportFetchTask(PassportInteractor passportInteractor, boolean z) {
        this.interactor = passportInteractor;
    }

    @Override
    public final Object call() {
        PassportInteractor interactor = this.interactor;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        Objects.requireNonNull(interactor.api);
        // An empty holder sends PassportResultMapper kind 2 down its loadProfile branch.
        return new ValueHolder<>(null);
    }
}
