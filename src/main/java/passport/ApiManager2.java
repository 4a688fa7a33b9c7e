package passport;

import app.network.state.NetworkChange;

/**
 * The passport loader's network retry watcher (DashboardEventHandler), map step: an event that
 * passed AuthEventFilter, as the NetworkChange.Added it is.
 */
public final class ApiManager2 implements io.reactivex.functions.Function<Object, NetworkChange.Added> {
    public static final ApiManager2 INSTANCE = new ApiManager2();

    @Override
    public final NetworkChange.Added apply(Object obj) {
        return (NetworkChange.Added) obj;
    }
}
