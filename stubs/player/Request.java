// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// player.Request): one request a mediator or a storage keeps until its result comes.
package player;

public class Request {

    public final String id;

    public Request(String id) {
        this.id = id;
    }
}
