// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// media.LoadData): what one load gave.
package media;

public class LoadData {

    public final Object data;

    public LoadData(Object data) {
        this.data = data;
    }
}
