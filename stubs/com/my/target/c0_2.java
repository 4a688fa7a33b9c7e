// Stand-in for the ad SDK's slot loader (obfuscated name com.my.target.c0_2). The ad network can't be
// had: a load always ends with no fill, reported once to the listener in d, as the callers handle it: on the main
// thread after the load call returns, as the SDK answers.
package com.my.target;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import collector.BaseCollector;

public abstract class c0_2 {

    public b_2 d;

    public interface b_2 {
        void c(BaseCollector collector, String error);
    }

    public void a(y1_2 request, Context context) {
        f(request, context, null);
    }

    public void f(y1_2 request, Context context, Object callback) {
        b_2 listener = this.d;
        if (listener != null) {
            this.d = null;
            new Handler(Looper.getMainLooper()).post(() -> listener.c(null, "no ad"));
        }
    }
}
