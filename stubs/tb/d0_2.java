// Stand-in for Firebase Messaging's request deduplicator under its obfuscated name (tb.d0_2; push can't be
// had here): b = the token requests running, by key.
package tb;

import java.util.HashMap;
import java.util.Map;

public class d0_2 {

    public final Map<String, Object> b = new HashMap<>();
}
