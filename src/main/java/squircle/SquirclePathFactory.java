/*
 * Cache factory for squircle paths: it builds a path from a FullSquircleParams key and passes 10
 * to CacheFactory.
 */
package squircle;

import app.collect2.CacheFactory;

public final class SquirclePathFactory extends CacheFactory {
    public SquirclePathFactory() {
        super(10);
    }

    @Override
    public final Object create(Object obj) {
        FullSquircleParams params = (FullSquircleParams) obj;
        return SquirclePath.createPath(params.radius, params.curvature);
    }
}
