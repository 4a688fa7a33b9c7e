// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// dispatch.DispatchTarget): handler gets a named event with its values.
package dispatch;

import java.util.List;

public class DispatchTarget {

    public final Handler handler;

    public DispatchTarget(Handler handler) {
        this.handler = handler;
    }

    /** Where the events go: dispatch(name, values). */
    public interface Handler {
        void dispatch(String name, List<?> values);
    }
}
