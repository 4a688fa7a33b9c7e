// Stand-in for the superapp UI kit's shimmer settings under their readable name (com.vk.superapp.ui.shimmer.ShimmerSettings;
// the kit is not served): the settings a_2 with the builder calls the action menu's rows make (base alpha and colour,
// highlight colour and alpha). The stand-in shimmer frame keeps them; nothing draws them.
package com.vk.superapp.ui.shimmer;

public class ShimmerSettings extends a_2 {
    public int highlightColor;

    public static final class Builder {
        public final ShimmerSettings settings = new ShimmerSettings();

        public Builder setBaseAlpha(float alpha) {
            settings.e = alpha;
            return this;
        }

        public Builder setBaseColor(int color) {
            settings.c = color;
            return this;
        }

        public Builder setHighlightAlpha(float alpha) {
            settings.f = alpha;
            return this;
        }

        public ShimmerSettings build() {
            return settings;
        }
    }
}
