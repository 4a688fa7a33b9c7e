/*
 * Supplies tracking elements, each paired with a function that produces its string value.
 */
package analytics4;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public interface ElementsSource {
    List<Pair<AnalyticsEvents.TrackingElement, Function0<String>>> listElements();
}
