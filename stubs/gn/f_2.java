// Stand-in for an obfuscated class of the sign-in/superapp SDK (gn.f_2), written from its callers: only the members they use.
package gn;

/**
 * The kit's screen for a resolved mini-app link (ActionDispatcher's case 28, which nothing in the tree builds); the kit's
 * screen is not here, so a(app, id, url, ref) ends in an error. The app opens mini apps through VkBrowserActivity.
 */
public final class f_2 {
    private f_2() {
    }

    public static jr.j_2<Object> a(Object app, Object appId, String url, String ref) {
        return jr.j_2.o(new UnsupportedOperationException("Mini apps are not served: " + url));
    }
}
