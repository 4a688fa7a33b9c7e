// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// mediator.Mediator): attach(request) keeps a request, onResult(request, callback) hands its result on
// (the stand-in has none: the callback is told the request alone).
package mediator;

import java.util.ArrayList;
import java.util.List;

import callback.Callback;
import player.Request;

public class Mediator {

    public final List<Request> attached = new ArrayList<>();

    public void attach(Request request) {
        attached.add(request);
    }

    public void onResult(Request request, Callback callback) {
        attached.remove(request);
        callback.onResult(request);
    }

    /** The holder of a mediator. */
    public static class Holder {

        public final Mediator mediator;

        public Holder(Mediator mediator) {
            this.mediator = mediator;
        }
    }
}
