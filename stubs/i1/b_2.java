// Stand-in for a shrinker-merged Bundleable creator of ExoPlayer (obfuscated name i1.b_2): f(bundle) = what its
// creator function makes from a bundle. ExoPlayer is not served on Maven Central and nothing in the app starts a player.
package i1;

import android.os.Bundle;

public final class b_2<T> implements w4.g_2.a_2<T> {
    private final w4.g_2.a_2<T> creator;

    public b_2(w4.g_2.a_2<T> creator) {
        this.creator = creator;
    }

    @Override
    public T f(Bundle bundle) {
        return creator.f(bundle);
    }
}
