/*
 * Forwards events from an EventSource to a sink only when their names are in allowedNames, through
 * the FilteredEventListener that the constructor registers.
 */
package analytics3;

import java.util.HashSet;
import java.util.Set;

import connector.EventConnector;
import measurement.EventSource;

public final class AnalyticsEventFilter {
	public final EventConnector.Listener sink;
	/**
	 * Names of the events forwarded to the sink.
	 */
	public final Set<String> allowedNames;

	public AnalyticsEventFilter(EventSource eventListenerRegistrar, EventConnector.Listener sink) {
		this.sink = sink;
		eventListenerRegistrar.registerListener(new FilteredEventListener(this));
		// The set starts empty, so no event is forwarded until names are added.
		this.allowedNames = new HashSet<>();
	}

}
