/*
 * Listener that forwards events to the registrar's sink as message code 3, with name, timestamp
 * and params.
 */
package analytics3;

import android.os.Bundle;

import measurement.EventSource;
import receiver.MessageReceiver;

public final class UnfilteredEventListener implements EventSource.OnEventListener {
	public final EventListenerRegistrar registrar;

	public UnfilteredEventListener(EventListenerRegistrar registrar) {
		this.registrar = registrar;
	}

	@Override
	public final void onEvent(String origin, String name, Bundle params, long ts) {
		// Drops events with a null origin, the origin "crash", or a name in the supported set; the
		// sink must be a MessageReceiver.
		if (origin != null && !origin.equals("crash") && !EventNames.SUPPORTED_EVENT_NAMES.contains(name)) {
			Bundle extras = new Bundle();
			extras.putString("name", name);
			extras.putLong("timestampInMillis", ts);
			extras.putBundle("params", params);
			((MessageReceiver) registrar.sink).onMessage(3, extras);
		}
	}
}
