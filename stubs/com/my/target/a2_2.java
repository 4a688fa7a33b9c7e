// Stand-in for the ad SDK's banner child view (obfuscated name com.my.target.a2_2): i() stops it.
package com.my.target;

public class a2_2 {
    public void i() {
    }
}
