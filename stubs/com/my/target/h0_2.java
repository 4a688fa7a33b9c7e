// Stand-in for the ad SDK's carousel card view (obfuscated name com.my.target.h0_2): the view a
// d0_2 card is shown in, as app.ads.BannerViewHolder casts it.
package com.my.target;

import android.content.Context;
import android.widget.FrameLayout;

public class h0_2 extends FrameLayout implements d0_2 {
    public h0_2(Context context) {
        super(context);
    }
}
