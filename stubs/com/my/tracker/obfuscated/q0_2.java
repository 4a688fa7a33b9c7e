// Stand-in for the myTracker SDK's event sender (obfuscated name com.my.tracker.obfuscated.q0_2): b(list)
// sends tracked events, b(sender, name, value) one event. The tracker can't be had: nothing is sent.
package com.my.tracker.obfuscated;

import java.util.List;

public class q0_2 {

    public void b(List events) {
    }

    public static void b(q0_2 sender, String name, String value) {
    }
}
