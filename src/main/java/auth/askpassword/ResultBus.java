package auth.askpassword;

import bus.EventChannel;

import io.reactivex.rxjava3.core.Observable;

/**
 * One static channel that every user shares for AuthAction events.
 */
public final class ResultBus {
    public static final EventChannel<AuthAction> events = new EventChannel<>();

    /** The shared bus; relay is its one channel, the one above. */
    public static final ResultBus results = new ResultBus();

    public final EventChannel<AuthAction> relay = events;

    public static ResultBus bus() {
        return results;
    }

    public Observable<AuthAction> events() {
        return relay.events();
    }
}
