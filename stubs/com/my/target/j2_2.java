// Stand-in for the ad SDK's engine factory for parsed slots (obfuscated name com.my.target.j2_2).
// The slots of the stand-in hold no banner, so no engine is built (null = no ad, as callers handle).
package com.my.target;

import app.ads.BaseSlots;
import app.ads.EngineStateCollector;

public class j2_2 extends v1_2 {

    public static j2_2 l(BaseSlots slots, EngineStateCollector collector, boolean cacheable, v1_2.a_2 listener) {
        return null;
    }
}
