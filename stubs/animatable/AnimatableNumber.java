// Stand-in for Lottie's animatable values (recovered name animatable.AnimatableNumber; Lottie is not on the class
// path): the keyframes of one value; createAnimation makes its animation (here a list of the keyframes).
package animatable;

import java.util.ArrayList;
import java.util.List;

public class AnimatableNumber {

    public final List<Object> keyframes = new ArrayList<>();

    public Object createAnimation() {
        return new ArrayList<>(keyframes);
    }
}
