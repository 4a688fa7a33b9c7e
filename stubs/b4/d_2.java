// Stand-in for Glide's Transition (com.bumptech.glide.request.transition.Transition, obfuscated name b4.d_2)
// as a target receives it: it carries the real transition.
package b4;

import com.bumptech.glide.request.transition.Transition;

public final class d_2 {

    public final Transition<?> transition;

    public d_2(Transition<?> transition) {
        this.transition = transition;
    }
}
