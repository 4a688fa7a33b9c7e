// Stand-in for the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served on Maven Central)
// under the obfuscated name v7.d_2: an array value; v() = its indices, x(index) = the element at an index.
package v7;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class d_2 extends n_2 {

    public final List<n_2> a = new ArrayList<>();

    public Iterator<Integer> v() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != null) {
                indices.add(i);
            }
        }
        return indices.iterator();
    }

    public n_2 x(int index) {
        n_2 value = index < a.size() ? a.get(index) : null;
        return value == null ? r : value;
    }
}
