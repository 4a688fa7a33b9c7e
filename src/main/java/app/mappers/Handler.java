package app.mappers;

/** Handed to the account mappers; they call no member of it. */
public final class Handler {
}
