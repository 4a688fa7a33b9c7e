// Stand-in for the lists library's page request helper (obfuscated name com.vk.lists.i_2): b = the pagination
// helper whose state a failed request updates.
package com.vk.lists;

public class i_2 {
    public final c_2 b;

    public i_2(c_2 helper) {
        this.b = helper;
    }
}
