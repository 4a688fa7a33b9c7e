// Stand-in for the media library's timed entry (recovered name timeline.TimedEntry): a name, a time in ms and a
// value; clone copies all three.
package timeline;

public class TimedEntry implements Cloneable {

    public String name;
    public long timeMs;
    public Object value;

    public TimedEntry(String name, long timeMs, Object value) {
        this.name = name;
        this.timeMs = timeMs;
        this.value = value;
    }

    @Override
    public TimedEntry clone() {
        return new TimedEntry(name, timeMs, value);
    }
}
