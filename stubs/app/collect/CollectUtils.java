// Stand-in for RxJava's io.reactivex.internal.util.NotificationLite (recovered name app.collect.CollectUtils):
// accept(event, observer) = acceptFull: hands a queued event to the observer; true when it was terminal.
package app.collect;

import io.reactivex.Observer;
import io.reactivex.internal.util.NotificationLite;

public final class CollectUtils {

    private CollectUtils() {
    }

    public static <T> boolean accept(Object event, Observer<? super T> observer) {
        return NotificationLite.acceptFull(event, observer);
    }
}
