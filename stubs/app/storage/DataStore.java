// Stand-in for the superapp kit's key-value store (recovered name app.storage.DataStore): writer = the one
// writer, Writer.Default.write(key, first, second) keeps the two values under the key, in memory.
package app.storage;

import java.util.HashMap;
import java.util.Map;

public final class DataStore {
    public static final DataStore INSTANCE = new DataStore();
    public static final Writer writer = new Writer.Default();

    private DataStore() {
    }

    public interface Writer {

        final class Key {
            public final String name;

            public Key(String name) {
                this.name = name;
            }
        }

        final class Default implements Writer {
            private final Map<String, String[]> values = new HashMap<>();

            public synchronized void write(Key key, String first, String second) {
                values.put(key.name, new String[] {first, second});
            }
        }
    }
}
