/*
 * Supplies the current wall-clock time in milliseconds through now(), plus a replaceable Boolean
 * supplier whose default always yields false.
 */
package app.time;

public final class TimeSource {
    public static final TimeSource instance;
    public static rs.a_2<Boolean> flagSupplier;

    static {
        instance = null;
        System.currentTimeMillis();
        flagSupplier = DefaultFlagSupplier.INSTANCE;
    }

    public static final long now() {
        // Subtracting 0L leaves now() equal to System.currentTimeMillis().
        return System.currentTimeMillis() - 0L;
    }

    public static final class DefaultFlagSupplier extends ss.m_2 implements rs.a_2 {
        public static final DefaultFlagSupplier INSTANCE = new DefaultFlagSupplier();

        public DefaultFlagSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Boolean.FALSE;
        }
    }
}
