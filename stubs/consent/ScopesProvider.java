// Stand-in for the sign-in SDK's consent scopes source (recovered name consent.ScopesProvider): an item holds
// the loader that yields the scopes to show.
package consent;

import java.util.List;

import auth4.VkAuthAppScope;

public class ScopesProvider {
    public static class Item {
        public rs.a_2<jr.j_2<List<VkAuthAppScope>>> loader;
    }
}
