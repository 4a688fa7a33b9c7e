// Stand-in for Glide's com.bumptech.glide.manager.LifecycleListener (obfuscated name w3.g_2): d = onStart.
package w3;

import com.bumptech.glide.manager.LifecycleListener;

public interface g_2 extends LifecycleListener {

    default void d() {
        onStart();
    }
}
