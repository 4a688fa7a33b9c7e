// Stand-in for Glide's com.bumptech.glide.manager.Lifecycle (obfuscated name w3.f_2): c = addListener,
// d = removeListener.
package w3;

public interface f_2 {

    void c(g_2 listener);

    void d(g_2 listener);
}
