package app.webapp.events;

/** A failure event of a bridge method (VKWebApp*Failed), sent to the page as {"type", "data"} JSON. */
public interface BridgeAction {
}
