// Stand-in for the ad SDK's banner listener family (obfuscated name com.my.target.x_2): a_2 is told the banner
// closed, with the banner's ad and the view's context.
package com.my.target;

import android.content.Context;

public class x_2 {
    public interface a_2 extends e2_2.b_2 {
        void c(Object ad, Context context);
    }
}
