// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// poll.Poller): onError(id, tag, error) is told a poll failed; Key = the id and tag of one poll. The
// stand-in only keeps the last error.
package poll;

public class Poller {

    public Exception lastError;

    public void onError(String id, String tag, Exception error) {
        this.lastError = error;
    }

    public static class Key {

        public final String id;

        public final String tag;

        public Key(String id, String tag) {
            this.id = id;
            this.tag = tag;
        }
    }
}
