// Stand-in for the myTarget ad SDK's base of its device-data collectors (recovered name w2.BaseCollector):
// the key/value pairs a collector stores for the SDK's ad requests.
package w2;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseCollector {
    protected final Map<String, String> values = new HashMap<>();

    public BaseCollector(int kind) {
    }

    public synchronized void store(String key, String value) {
        values.put(key, value);
    }
}
