// Stand-in for the ad SDK's banner presenter (obfuscated name com.my.target.e2_2): no ad is loaded, so it holds
// no child (i), no ad (a_5) and no listener (b); d() is its view, m() stops it.
package com.my.target;

import android.view.View;

public class e2_2 {
    public interface b_2 {
    }

    public Object i;
    public Object a_5;
    public b_2 b;
    public View view;

    public View d() {
        return view;
    }

    public void m() {
    }
}
