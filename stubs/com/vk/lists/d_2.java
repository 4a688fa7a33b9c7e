// Stand-in for the lists library's pull-to-refresh listener (obfuscated name com.vk.lists.d_2): made for one
// pagination helper and handed to its view; the stand-in view has no pull-to-refresh or footers, so it
// never calls it.
package com.vk.lists;

public class d_2 {

    public final c_2 helper;

    public d_2(c_2 helper) {
        this.helper = helper;
    }
}
