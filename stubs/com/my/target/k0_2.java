// Stand-in for the ad SDK's promo ad view (obfuscated name com.my.target.k0_2): T is told of a click on it; no
// ad is loaded, so it stays unset.
package com.my.target;

public class k0_2 {
    public f1_2.a_2 T;
}
