// Stand-in for the ad SDK's ad view that holds two click listeners (obfuscated name
// com.my.target.n_2): L is told of a click on its first control, K of one on its second
// (app.ads.ClickListener). The ad network can't be had here; nothing sets them but the SDK.
package com.my.target;

public class n_2 {
    public f1_2.a_2 L;
    public f_2.a_2 K;
}
