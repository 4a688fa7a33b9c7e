// Stand-in for the ad SDK's ad close button holder (obfuscated name com.my.target.x0_2): a is told of a click.
package com.my.target;

public class x0_2 {
    public f1_2.a_2 a;

    public x0_2(f1_2.a_2 a) {
        this.a = a;
    }
}
