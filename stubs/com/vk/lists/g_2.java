// Stand-in for the lists library's adapter data observer (footers) (obfuscated name com.vk.lists.g_2): made for one
// pagination helper and handed to its view; the stand-in view has no pull-to-refresh or footers, so it
// never calls it.
package com.vk.lists;

public class g_2 {

    public final c_2 helper;

    public g_2(c_2 helper) {
        this.helper = helper;
    }
}
