// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// media.AdLoader; the ad SDK's loader, no ad network here): onLoaded(id, tag, data) is told a load ended;
// Target = the id and tag of one load.
package media;

public class AdLoader {

    public LoadData last;

    public void onLoaded(String id, String tag, LoadData data) {
        this.last = data;
    }

    public static class Target {

        public final String id;

        public final String tag;

        public Target(String id, String tag) {
            this.id = id;
            this.tag = tag;
        }
    }
}
