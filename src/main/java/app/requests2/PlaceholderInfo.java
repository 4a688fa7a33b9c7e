package app.requests2;

/** A request as RequestKeyProvider describes it and RequestConverter turns into an action descriptor. */
public class PlaceholderInfo {
}
