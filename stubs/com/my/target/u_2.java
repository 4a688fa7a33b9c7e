// Stand-in for the myTarget ad SDK's device-params holder (obfuscated name com.my.target.u_2): p = the
// instance; E(context) collects the device params into b; d.F(context) = the SDK's instance id. The SDK's
// collectors can't be had: no params are collected and the instance id is empty.
package com.my.target;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class u_2 {

    public static final u_2 p = new u_2();

    public final Map<String, String> b = new HashMap<>();

    public final a_2 d = new a_2();

    public synchronized void E(Context context) {
    }

    public static final class a_2 {
        public String F(Context context) {
            return "";
        }
    }
}
