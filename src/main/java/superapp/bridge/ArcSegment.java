/*
 * Computes a point at radius scale times size, angle degrees from the y axis, and passes it to the
 * path after an earlier call on that path.
 */
package superapp.bridge;

import app.coroutine.f0_2;
import superapp.bridge.l_2;

public class ArcSegment extends f0_2 {
    public ArcSegment() {
        super(6);
    }

    @Override
    public void c(l_2 path, float angle, float scale, float size) {
        path.e(0.0f, scale * size, 180.0f, 180 - angle);
        double sinAngle = Math.sin(Math.toRadians(angle));
        double sizeValue = size;
        float x = (float) (sinAngle * sizeValue * scale);
        // sin(90 - angle) equals cos(angle), so angle 90 gives x = scale * size and y = 0.
        float y = (float) (Math.sin(Math.toRadians(90 - angle)) * sizeValue * scale);
        path.d(x, y);
    }
}
