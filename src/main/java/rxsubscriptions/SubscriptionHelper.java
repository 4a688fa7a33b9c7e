package rxsubscriptions;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Subscribes the app's loads: the answer of a single goes to the consumer given.
 */
public final class SubscriptionHelper {

    private SubscriptionHelper() {
    }

    public static <T> Disposable subscribe(Single<T> single, Consumer<? super T> onSuccess) {
        return single.subscribe(onSuccess, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
