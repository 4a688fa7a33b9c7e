// Stand-in for a shrinker-made outline of ExoPlayer's MediaMetadata (obfuscated name i1.f_2): a(field, bundle) =
// the int stored under the field's key.
package i1;

import android.os.Bundle;

public final class f_2 {

    private f_2() {
    }

    public static Integer a(int field, Bundle bundle) {
        return bundle.getInt(Integer.toString(field, 36));
    }
}
