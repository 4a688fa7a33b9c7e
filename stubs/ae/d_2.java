// Stand-in for an obfuscated class of the sign-in/superapp SDK (ae.d_2), written from its callers: only the members they use.
package ae;

import java.util.List;

/** The API's newsletter settings answer: d() on/off, a() setting names, c() ids of confirmed notifications. */
public class d_2 {
    public jd.a_2 enabled;
    public List<String> names;
    public List<Integer> ids;

    public jd.a_2 d() {
        return enabled;
    }

    public List<String> a() {
        return names;
    }

    public List<Integer> c() {
        return ids;
    }
}
