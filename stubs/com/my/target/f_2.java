// Stand-in for the ad SDK's second view listener family (obfuscated name com.my.target.f_2).
package com.my.target;

public class f_2 {
    public interface a_2 {
    }
}
