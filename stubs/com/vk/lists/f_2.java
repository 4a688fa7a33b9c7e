// Stand-in for the lists library's load-next retry click listener (footer) (obfuscated name com.vk.lists.f_2): made for one
// pagination helper and handed to its view; the stand-in view has no pull-to-refresh or footers, so it
// never calls it.
package com.vk.lists;

public class f_2 {

    public final c_2 helper;

    public f_2(c_2 helper) {
        this.helper = helper;
    }
}
