// Stand-in for myTarget's ad interface of the SDK version ArticleFragmentBase uses (obfuscated name
// com.my.target.core.f.b); a_2 is its load listener (the native ad's a_3 extends it). Methods the caller
// does not override do nothing.
package com.my.target.core.f;

public interface b {

    interface a_2 {
        default void onLoad(b ad) {
        }

        default void onNoAd(String reason, b ad) {
        }

        default void onClick(b ad) {
        }
    }
}
