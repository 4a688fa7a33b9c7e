// Stand-in for the ad SDK's request parameters of one slot (obfuscated name com.my.target.y1_2);
// nested a_2 is the slot's config that builds them. The ad network can't be had here.
package com.my.target;

import android.content.Context;

public class y1_2 {

    public final int a;
    public final String b;
    public final int c;
    public String e;
    public Context d;

    public y1_2(int slotId, String format, int version) {
        this.a = slotId;
        this.b = format;
        this.c = version;
    }

    /** resets the request; nothing is cached in the stand-in */
    public void a() {
        this.d = null;
    }

    /** binds the request to a context */
    public void c(Context context) {
        this.d = context;
    }

    public static class a_2 {
        public final int a;
        public String b;
        /** the slot's custom targeting parameters */
        public final nc.b_2 customParams = new nc.b_2();

        public a_2(int slotId) {
            this.a = slotId;
        }

        /** the request parameters of this slot */
        public y1_2 a() {
            y1_2 request = new y1_2(this.a, "fullscreen", 4);
            request.e = this.b;
            return request;
        }
    }
}
