// Stand-in for an obfuscated class of the sign-in/superapp SDK (bh.c_2), written from its callers: only the members they use.
package bh;

/** The SDK's auth listeners registry; the stand-in never calls them. */
public class c_2 {
    public static final c_2 a = new c_2();
    private final java.util.List<Object> b = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void a(Object listener) {
        b.add(listener);
    }

    public void e(Object listener) {
        b.remove(listener);
    }
}
