// Stand-in for the ad SDK's view listener family (obfuscated name com.my.target.f1_2); a_2 is told
// of a click.
package com.my.target;

public class f1_2 {
    public interface a_2 {
        void a();
    }
}
