/*
 * Listener that passes allowed events to the owning filter's sink as message code 2, carrying only
 * the event's name.
 */
package analytics3;

import android.os.Bundle;

import java.util.Set;

import mapping.EventNameMapper;
import measurement.EventSource;
import receiver.MessageReceiver;

public final class FilteredEventListener implements EventSource.OnEventListener {

	public final AnalyticsEventFilter filter;

	public FilteredEventListener(AnalyticsEventFilter filter) {
		this.filter = filter;
	}

	@Override
	public final void onEvent(String origin, String name, Bundle params, long ts) {
		// The sink must be a MessageReceiver, or the cast below throws ClassCastException.
		if (filter.allowedNames.contains(name)) {
			Bundle extras = new Bundle();
			Set<String> supportedNames = EventNames.SUPPORTED_EVENT_NAMES;
			// Falls back to the raw name when the mapper returns null.
			String mappedName = EventNameMapper.mapName(name);
			extras.putString("events", mappedName != null ? mappedName : name);
			((MessageReceiver) filter.sink).onMessage(2, extras);
		}
	}

}
