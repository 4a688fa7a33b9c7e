package analytics3;

import connector.EventConnector;
import measurement.EventSource;

/**
 * Registers an {@link UnfilteredEventListener} with the given {@link EventSource}.
 */
public final class EventListenerRegistrar {
	public final EventConnector.Listener sink;

	public EventListenerRegistrar(EventSource eventListenerRegistrar, EventConnector.Listener sink) {
		this.sink = sink;
		// The listener keeps this registrar and reads its sink on every event.
		eventListenerRegistrar.registerListener(new UnfilteredEventListener(this));
	}
}
