// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (tx.c_2):
// a provider that puts its parameters into a map.
package tx;

import java.util.Map;

public interface c_2 {

    void a(Map<String, Object> parameters);
}
