// Stand-in for the VK UI kit's animated view holder (recovered name animation.AnimationHolder): what starts
// its animation once the view is laid out.
package animation;

public interface AnimationHolder {
    void startAnimation();
}
