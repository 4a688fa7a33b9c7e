package mappers;

import app.network.NetworkInfo;

import io.reactivex.functions.Function;

import stats.events.FailedIdsResponse;

/**
 * Maps the replies of the superapp's stat and storage calls to whether the call went through.
 */
public final class EventResultMapper implements Function<Object, Boolean> {
    /** statEvents.add: a FailedIdsResponse reply means the events were taken. */
    public static final EventResultMapper STAT_EVENTS_MAPPER = new EventResultMapper(0);
    /** storage.set: true only for an OK status. */
    public static final EventResultMapper STORAGE_SET_MAPPER = new EventResultMapper(1);

    public final int kind;

    private EventResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean apply(Object response) {
        switch (kind) {
            case 0: {
                FailedIdsResponse reply = (FailedIdsResponse) response;
                return Boolean.TRUE;
            }
            default:
                return (NetworkInfo) response == NetworkInfo.OK;
        }
    }
}
