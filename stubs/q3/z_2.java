// Stand-in for the corner radii Glide's TransformationUtils.roundedCorners draws with (obfuscated name
// q3.z_2): top-left, top-right, bottom-right, bottom-left, in pixels.
package q3;

public final class z_2 {

    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    public z_2(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
