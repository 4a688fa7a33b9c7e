// Stand-in for the myTarget ad SDK's mediation params loader (obfuscated name com.my.target.i1_2):
// a_2 receives the loaded params map.
package com.my.target;

import java.util.Map;

public abstract class i1_2 {

    public interface a_2 {
        void b(Map map);
    }
}
