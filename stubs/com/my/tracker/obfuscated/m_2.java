// Stand-in for the myTracker SDK's purchase tracker (obfuscated name com.my.tracker.obfuscated.m_2): b_2 is
// told the purchases read (a(list)); o(..) reports them. The tracker can't be had: nothing is reported.
package com.my.tracker.obfuscated;

import java.util.List;

public class m_2 {

    public interface b_2 {
        void a(List list);
    }

    public static void o(m_2 tracker, b_2 callback, List purchases) {
    }
}
