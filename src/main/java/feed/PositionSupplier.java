/*
 * Callable that hands out the builder's next position on each invoke, used by appendNews for
 * banner content positions.
 */
package feed;

public final class PositionSupplier extends ss.m_2 implements rs.a_2 {
    public final NewsItemBuilder builder;

    public PositionSupplier(NewsItemBuilder newsItemBuilder) {
        super(0);
        this.builder = newsItemBuilder;
    }

    @Override
    public Object invoke() {
        return this.builder.nextPosition();
    }
}
