package app.model;

/**
 * The "error_popup_event" object of TypeCallsItem. Its callers read no member of it.
 */
public final class ErrorPopupEvent {
}
