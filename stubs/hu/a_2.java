// Stand-in for koin-android's org.koin.android.logger.AndroidLogger (obfuscated name hu.a_2): Koin's
// messages to android.util.Log under the tag "[Koin]".
package hu;

import android.util.Log;

import org.koin.core.logger.Level;

public final class a_2 extends qu.c_2 {

    public a_2(qu.b_2 level) {
        super(level);
    }

    @Override
    public void display(Level level, String message) {
        if (level == Level.ERROR) {
            Log.e("[Koin]", message);
        } else if (level == Level.WARNING) {
            Log.w("[Koin]", message);
        } else if (level == Level.INFO) {
            Log.i("[Koin]", message);
        } else {
            Log.d("[Koin]", message);
        }
    }
}
