// Stand-in for the sign-in SDK's encrypted key-value store (recovered name secureprefs.SafePreferences):
// keeps its values in memory.
package secureprefs;

import java.util.concurrent.ConcurrentHashMap;

public class SafePreferences {

    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();
}
