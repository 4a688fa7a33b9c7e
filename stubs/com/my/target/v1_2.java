// Stand-in for the ad SDK's full-screen ad engine (obfuscated name com.my.target.v1_2). With no ad
// network there is never an ad to show: show and destroy do nothing.
package com.my.target;

import android.content.Context;

public abstract class v1_2 {

    public b_2 f;
    public b_2 k;

    /** engine callbacks: a(reason) no ad, b display, c shown, d loaded, e click, f before show */
    public interface a_2 {
        void a(String reason);

        void b();

        void c();

        void d();

        void e();

        void f();

        void onDismiss();
    }

    /** engine event listener (rewards) */
    public interface b_2 {
    }

    /** show */
    public void b(Context context) {
    }

    /** destroy */
    public void g() {
    }
}
