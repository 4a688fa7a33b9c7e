// Stand-in for the ad SDK's listener of a closable ad view (obfuscated name com.my.target.c2_2):
// d_2 is the f_2 listener that app.ads.ClickListener tells of a close click through c().
package com.my.target;

public class c2_2 {
    public interface d_2 extends f_2.a_2 {
        void c();
    }
}
