package com.my.target;

import android.view.View;

/**
 * Holds the banner views' controller type.
 */
public final class MarketBlockReason {

    private MarketBlockReason() {
    }

    /** The controller of a banner view: it hears the clicks on the banner's views. */
    public interface AdController {
        void onClick(View view);
    }
}
