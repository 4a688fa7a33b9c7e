// Stand-in for the ad SDK's banner web view (obfuscated name com.my.target.h2_2): no ad is loaded into it; d = the
// user clicked it; e_2 = its gesture detector (a = the view, b = the click listener, a_2 = that listener's type).
package com.my.target;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebView;

public class h2_2 extends WebView {
    public static final int f = 0;

    public boolean d;

    public h2_2(Context context) {
        super(context);
    }

    public static class e_2 extends GestureDetector {
        public interface a_2 {
        }

        public final View a;
        public a_2 b;

        public e_2(Context context, View view) {
            super(context, new GestureDetector.SimpleOnGestureListener());
            this.a = view;
        }
    }
}
