// Stand-in for the superapp SDK's feature toggles (recovered name featurestate.FeatureState): Snapshot = the toggles stored (items with
// their keys), Source = where the state is loaded from (load(snapshot)).
package featurestate;

import java.util.ArrayList;
import java.util.List;

public final class FeatureState {

    private FeatureState() {
    }

    public static class Item {
        public final String key;

        public Item(String key) {
            this.key = key;
        }
    }

    public static class Snapshot {
        public final List<Item> items = new ArrayList<>();
    }

    public interface Source {
        Object load(Snapshot snapshot);
    }
}
