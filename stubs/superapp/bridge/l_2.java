// Stand-in for Material's com.google.android.material.shape.ShapePath (obfuscated name superapp.bridge.l_2):
// d = lineTo, e = reset. Made with a target path, d and e draw into that path instead (a corner treatment's given path).
package superapp.bridge;

import com.google.android.material.shape.ShapePath;

public class l_2 extends ShapePath {
    private final ShapePath target;

    public l_2() {
        this(null);
    }

    public l_2(ShapePath target) {
        this.target = target;
    }

    public void d(float x, float y) {
        (target != null ? target : this).lineTo(x, y);
    }

    public void e(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        (target != null ? target : this).reset(startX, startY, shadowStartAngle, shadowSweepAngle);
    }
}
