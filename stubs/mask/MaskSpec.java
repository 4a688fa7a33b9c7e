// Stand-in for Lottie's Mask (recovered name mask.MaskSpec): the animatable path and opacity of one mask.
package mask;

import animatable.AnimatableNumber;

public class MaskSpec {

    public final AnimatableNumber path;
    public final AnimatableNumber opacity;

    public MaskSpec(AnimatableNumber path, AnimatableNumber opacity) {
        this.path = path;
        this.opacity = opacity;
    }
}
