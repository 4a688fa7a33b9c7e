package com.my.target.nativeads.a;

/**
 * Stand-in for myTarget's appwall banner (one app of the AppWall).
 */
public class a_2 {
}
