/*
 * Value class holding one subscribe-or-unsubscribe action, whose equality, hashing and text are
 * all derived from that single field.
 */
package app.model;

public final class MarketSubscribeClickItem {

	public enum SubscribeAction {

		@yb.b_2("subscribe")
		SUBSCRIBE,

		@yb.b_2("unsubscribe")
		UNSUBSCRIBE
	}

	@yb.b_2("event_type")
	private final SubscribeAction eventType = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof MarketSubscribeClickItem)) {
			return false;
		}
		MarketSubscribeClickItem other = (MarketSubscribeClickItem) o;
		// Enum constants are singletons, so == is enough, and two items whose action is null
		// compare equal.
		return eventType == other.eventType;
	}

	@Override
	public int hashCode() {
		SubscribeAction action = eventType;
		return action == null ? 0 : action.hashCode();
	}

	@Override
	public String toString() {
		return "TypeMarketSubscribeMarketButtonClickItem(eventType=" + eventType + ")";
	}
}
