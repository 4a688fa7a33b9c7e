// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// storage.Storage): keeps requests until done; remove(request), onResult(request, callback) hands on
// the request alone.
package storage;

import java.util.ArrayList;
import java.util.List;

import callback.Callback;
import player.Request;

public class Storage {

    public final List<Request> requests = new ArrayList<>();

    public void remove(Request request) {
        requests.remove(request);
    }

    public void onResult(Request request, Callback callback) {
        callback.onResult(request);
    }

    /** The holder of a storage. */
    public static class Holder {

        public final Storage storage;

        public Holder(Storage storage) {
            this.storage = storage;
        }
    }
}
