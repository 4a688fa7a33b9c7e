// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// collect.Requests): a batch of queued requests; Builder collects them and build() makes the batch.
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Requests {

    public final List<Object> items;

    private Requests(List<Object> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public static final class Builder {

        private final List<Object> items = new ArrayList<>();

        public Builder add(Object item) {
            items.add(item);
            return this;
        }

        public Requests build() {
            return new Requests(items);
        }
    }
}
