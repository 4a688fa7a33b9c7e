// Stand-in for the ad SDK's banner close handling (obfuscated name com.my.target.k_2): b_2 is told to close the
// banner in the given context.
package com.my.target;

import android.content.Context;

public class k_2 {
    public interface b_2 {
        void b(Context context);
    }
}
