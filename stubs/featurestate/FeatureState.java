// Stand-in for the superapp SDK's feature toggles (recovered name featurestate.FeatureState): Snapshot = the toggles stored (items with
// their keys, and the version they came with), Feature = one toggle with its flag and value, Source = where the state is loaded
// from (load(snapshot)).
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

    public static class Feature extends Item {
        public final boolean enabled;
        public final String value;

        public Feature(String key, boolean enabled, String value) {
            super(key);
            this.enabled = enabled;
            this.value = value;
        }
    }

    public static class Snapshot {
        public final List<Item> items = new ArrayList<>();
        public Object version;

        public Snapshot() {
        }

        public Snapshot(Object version, List<? extends Item> items) {
            this.version = version;
            this.items.addAll(items);
        }
    }

    public interface Source {
        Object load(Snapshot snapshot);
    }
}
