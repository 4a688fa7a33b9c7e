/*
 * Maps an animation's time fraction to progress along a cubic Bezier curve from (0,0) to (1,1)
 * with two caller-given control points. The constructor stores the points. Each getInterpolation
 * call rebuilds polynomial coefficients in the shared poly fields, solves x(s) = t for the curve
 * parameter s by Newton's method, and evaluates y(s).
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {
    public PointF controlPoint1;
    public PointF controlPoint2;
    public PointF polyA;
    public PointF polyB;
    public PointF polyC;

    /**
     * Only the x coordinates are range-checked; y is not, so the result can fall below 0 or above
     * 1.
     */
    public CubicBezierInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        PointF controlPoint1 = new PointF(controlX1, controlY1);
        PointF controlPoint2 = new PointF(controlX2, controlY2);
        polyA = new PointF();
        polyB = new PointF();
        polyC = new PointF();
        if (controlPoint1.x < 0.f || controlPoint1.x > 1.f) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        if (controlPoint2.x < 0.f || controlPoint2.x > 1.f) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public float getInterpolation(float t) {
        int i = 1;
        float t0 = t;
        // Newton's method: find the curve parameter whose x equals the input
        while (true) {
            int iterationLimit = 14;
            if (i < iterationLimit) {
                // Power-basis form of the curve with fixed ends: c = 3·p1, b = 3·(p2 − p1) − c, a
                // = 1 − c − b, giving x(s) = ((a·s + b)·s + c)·s. For control x 0.25 and 0.25 this
                // gives c = 0.75, b = −0.75 and a = 1.
                polyC.x = controlPoint1.x * 3.0f;
                polyB.x = 3.0f * (controlPoint2.x - controlPoint1.x) - polyC.x;
                polyA.x = 1.0f - polyC.x - polyB.x;
                float x = polyA.x * t0;
                x = (x + polyB.x) * t0;
                x = (x + polyC.x) * t0;
                float x2 = x - t;
                if (Math.abs(x2) < 1E-3) {
                    break;
                }
                // Each step moves s by error / x'(s), starting from s = t. With the coefficients
                // above and t = 0.5: x = 0.3125, error −0.1875, slope 0.75, so the next s is 0.75.
                // The loop stops when the error is below 0.001 or after 13 steps, and keeps the
                // last s.
                x = (polyA.x * 3.0f * t0 + polyB.x * 2.0f) * t0 + polyC.x;
                t0 -= x2 / x;
                i += 1;
            } else {
                break;
            }
        }
        this.polyC.y = this.controlPoint1.y * 3.0f;
        this.polyB.y = 3.0f * (this.controlPoint2.y - this.controlPoint1.y) - this.polyC.y;
        this.polyA.y = 1.0f - this.polyC.y - this.polyB.y;
        return ((((this.polyA.y * t0 + this.polyB.y) * t0 + this.polyC.y) * t0));
    }
}
