// Stand-in for Material's com.google.android.material.shape.ShapePath (obfuscated name superapp.bridge.l_2):
// d = lineTo, e = reset.
package superapp.bridge;

import com.google.android.material.shape.ShapePath;

public class l_2 extends ShapePath {

    public void d(float x, float y) {
        lineTo(x, y);
    }

    public void e(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        reset(startX, startY, shadowStartAngle, shadowSweepAngle);
    }
}
