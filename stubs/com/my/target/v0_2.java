// Stand-in for the myTarget ad SDK's mediation ad service (obfuscated name com.my.target.v0_2): a_2
// loads a slot with the loaded mediation params and answers its listener (b_2). The ad network can't be
// had: nothing is loaded.
package com.my.target;

import android.content.Context;

import java.util.Map;

import app.ads.AdParams;

public abstract class v0_2 {

    public interface a_2 {
        void b(String slotId, AdParams adParams, Map mediationParams, Context context, b_2 listener);
    }

    public interface b_2 {
    }
}
