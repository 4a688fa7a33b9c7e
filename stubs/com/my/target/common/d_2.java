package com.my.target.common;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for myTarget's device params collector: the request params of this app and device.
 */
public class d_2 {

    public static Map<String, String> a(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("os", "Android");
        params.put("osver", Build.VERSION.RELEASE);
        params.put("app", context.getPackageName());
        params.put("lang", Locale.getDefault().getLanguage());
        params.put("device", Build.MODEL);
        return params;
    }
}
