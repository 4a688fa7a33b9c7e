// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// player.Tracker): sender = where its request batches are queued (updateQueue(batch, outcome)); the
// stand-in sends nothing anywhere.
package player;

public class Tracker {

    public final Sender sender = new Sender();

    public static final class Sender {

        public collect.Requests last;

        public media.Outcome.Result lastOutcome;

        public void updateQueue(collect.Requests batch, media.Outcome.Result outcome) {
            this.last = batch;
            this.lastOutcome = outcome;
        }
    }
}
