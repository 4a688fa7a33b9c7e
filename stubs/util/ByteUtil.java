// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// util.ByteUtil): size = the platform's SDK level the callers read.
package util;

import android.os.Build;

public final class ByteUtil {

    public static final int size = Build.VERSION.SDK_INT;

    private ByteUtil() {
    }
}
