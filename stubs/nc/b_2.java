// Stand-in for the ad SDK's custom targeting parameters of one slot (obfuscated name nc.b_2):
// e = set the VK id, F = set the age, H = set the gender, G = set a custom parameter. The
// parameters are kept by name; with no ad network here nothing sends them.
package nc;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    public final Map<String, String> params = new HashMap<>();

    public void e(String key, String value) {
        put(key, value);
    }

    public void F(int age) {
        put("a", String.valueOf(age));
    }

    public void H(int gender) {
        put("g", String.valueOf(gender));
    }

    public void G(String key, String value) {
        put(key, value);
    }

    private void put(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }
}
