// Stand-in for kotlinx.serialization.internal.LongSerializer (recovered name serialization.AnalyticsEvents): INSTANCE.
package serialization;

public class AnalyticsEvents extends k0_2 {

    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    protected AnalyticsEvents() {
    }
}
