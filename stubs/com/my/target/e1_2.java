// Stand-in for the ad SDK's closable ad view (obfuscated name com.my.target.e1_2): H is the listener told of a
// close click; no ad is loaded, so it stays unset.
package com.my.target;

public class e1_2 {
    public c2_2.d_2 H;
}
