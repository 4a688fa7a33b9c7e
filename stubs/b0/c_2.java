// Stand-in for androidx.core.app.ActivityOptionsCompat (obfuscated name b0.c_2): a_2.a(context, enter, exit)
// = its makeCustomAnimation helper, the platform's ActivityOptions.
package b0;

import android.app.ActivityOptions;
import android.content.Context;

public class c_2 {

    public static final class a_2 {

        private a_2() {
        }

        public static ActivityOptions a(Context context, int enterResId, int exitResId) {
            return ActivityOptions.makeCustomAnimation(context, enterResId, exitResId);
        }
    }
}
