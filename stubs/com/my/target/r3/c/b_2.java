// Stand-in for myTarget's native banner handed to NativeAdListener.onLoad (obfuscated name
// com.my.target.r3.c.b_2); no ad is served here, so nothing makes one.
package com.my.target.r3.c;

public class b_2 {
}
