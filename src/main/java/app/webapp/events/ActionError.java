package app.webapp.events;

/** The parsed params of a bridge method call (read from the page's JSON payload). */
public interface ActionError {
}
