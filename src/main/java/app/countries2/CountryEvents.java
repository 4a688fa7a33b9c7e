package app.countries2;

import app.events.EventChannel;

public final class CountryEvents {
    /**
     * A single static channel, shared by everyone who publishes or listens for countries.
     */
    public final static EventChannel<Country> subject = new EventChannel<>();
}
