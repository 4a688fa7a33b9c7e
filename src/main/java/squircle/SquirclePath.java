/*
 * Builds a closed Android Path for the superellipse |x|^n + |y|^n = r^n, where n is the curvature,
 * by sampling points in small steps. It also offers a shared cache of such paths keyed by
 * FullSquircleParams. The curve is traced around the origin and then shifted by the radius, so the
 * finished path fills a box from 0 to twice the radius.
 */
package squircle;

import android.graphics.Path;

import app.collect2.CacheFactory;

import is.MathUtils;

public final class SquirclePath {

    public static final CacheFactory<FullSquircleParams, Path> CACHE = new SquirclePathFactory();

    public static final Path createPath(int radius, double curvature) {
        double step;
        double backStep;
        Path path = new Path();
        // A zero or negative radius gives an empty path.
        if (radius <= 0) {
            return path;
        }
        double r = (double) radius;
        double pow = Math.pow(r, curvature);
        path.moveTo(-((float) radius), 0.0f);
        double left = -r;
        double x = left;
        boolean upperDone = false;
        // Traces the upper half from left to right, then the lower half back from right to left.
        while (true) {
            // Upper-half y is (r^n - |x|^n)^(1/n). abs and signum guard against a slightly
            // negative difference at the ends, where a fractional power would give NaN.
            path.lineTo((float) x, (float) (Math.signum(pow - Math.pow(Math.abs(x), curvature)) * Math.pow(Math.abs(pow - Math.pow(Math.abs(x), curvature)), 1.0d / curvature)));
            if (upperDone) {
                double stepBase = r;
                boolean lowerDone = false;
                while (true) {
                    path.lineTo((float) r, (float) (Math.signum(pow - Math.pow(Math.abs(r), curvature)) * (-Math.pow(Math.abs(pow - Math.pow(Math.abs(r), curvature)), 1.0d / curvature))));
                    if (lowerDone) {
                        path.close();
                        // Shifts the origin-centred shape by the radius on both axes, so it spans
                        // 0 to twice the radius.
                        path.offset((float) radius, (float) radius);
                        return path;
                    }
                    backStep = MathUtils.coerceIn(stepBase / 80, 0.2d, 1.0d);
                    r -= backStep;
                    // Walks back along the lower half with y negated and the same step rule,
                    // stopping exactly at the left edge where the path started.
                    if (r <= ((double) (-radius))) {
                        r = left;
                        lowerDone = true;
                    }
                }
            } else {
                // The step is radius/80 clamped to 0.2..1, so radius 40 gives 0.5 and radius 8
                // gives 0.2. The last step is cut so it lands exactly on the right edge.
                step = MathUtils.coerceIn(r / 80, 0.2d, 1.0d);
                x += step;
                if (x >= r) {
                    x = r;
                    upperDone = true;
                }
            }
        }
    }
}
