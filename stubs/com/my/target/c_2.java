// Stand-in for the ad SDK's full-screen slot loader (obfuscated name com.my.target.c_2); loads nothing
// (see c0_2).
package com.my.target;

import app.ads.ComponentRegistry;
import app.ads.EngineStateCollector;

public class c_2 extends c0_2 {

    public final ComponentRegistry registry;
    public final y1_2.a_2 config;
    public final EngineStateCollector collector;

    public c_2(ComponentRegistry registry, y1_2.a_2 config, EngineStateCollector collector) {
        this.registry = registry;
        this.config = config;
        this.collector = collector;
    }
}
