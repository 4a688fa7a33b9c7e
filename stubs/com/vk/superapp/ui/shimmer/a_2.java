// Stand-in for the superapp UI kit's shimmer settings (obfuscated name com.vk.superapp.ui.shimmer.a_2; the kit is
// not served): the values a loading placeholder is drawn with. b_2 is its colour builder; a_3 the builder base,
// whose `a` is the settings being built. The passport block calls them by their readable names too (Shimmer,
// ColorHighlightBuilder): setAutoStart = b, setBaseAlpha = c, setHighlightAlpha = e, setBaseColor = b_2.g, builder.shimmer = a.
package com.vk.superapp.ui.shimmer;

public class a_2 {
    public int c;
    public int d;
    public float e = 1f;
    public float f = 1f;
    public int g;
    public boolean h = true;
    public int highlightColor;
    public float intensity;
    public long animationDuration = 1000L;
    public long repeatDelay;
    public android.animation.TimeInterpolator interpolator;

    @SuppressWarnings("unchecked")
    public abstract static class a_3<T extends a_3<T>> {
        public final a_2 a = new a_2();
        public final a_2 shimmer = a;

        public T setAutoStart(boolean value) {
            return b(value);
        }

        public T setBaseAlpha(float alpha) {
            return c(alpha);
        }

        public T setHighlightAlpha(float alpha) {
            return e(alpha);
        }

        public T setIntensity(float value) {
            a.intensity = value;
            return (T) this;
        }

        public T b(boolean value) {
            a.h = value;
            return (T) this;
        }

        /** Alpha of the base colour. */
        public T c(float alpha) {
            a.e = alpha;
            return (T) this;
        }

        /** Fixed width of the highlight, in pixels. */
        public T d(int width) {
            a.g = width;
            return (T) this;
        }

        /** Alpha of the highlight colour. */
        public T e(float alpha) {
            a.f = alpha;
            return (T) this;
        }

        public a_2 a() {
            return a;
        }
    }

    public static final class b_2 extends a_3<b_2> {
        /** Base colour. */
        public b_2 g(int color) {
            a.c = color;
            return this;
        }

        public b_2 setBaseColor(int color) {
            return g(color);
        }
    }
}
