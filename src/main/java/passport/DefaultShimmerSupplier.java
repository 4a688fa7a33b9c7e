/*
 * Zero-argument function that builds a new IconBoxOutlineProvider on every call; PassportBlockView
 * hands the shared INSTANCE to a lazy holder so it is called once per view.
 */
package passport;

import rs.Function0;
import ss.Lambda;

public final class DefaultShimmerSupplier extends Lambda implements Function0 {
    public static final DefaultShimmerSupplier INSTANCE = new DefaultShimmerSupplier();

    public DefaultShimmerSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IconBoxOutlineProvider();
    }
}
