package statmodel;

/**
 * The stats item of a silent auth report or a timing measurement, sent under the NOWHERE screen
 * (NowhereStat): the event or app it is about, a name, a value and a JSON payload.
 */
public final class SilentAuthRequest {
    public final String event;
    public final String name;
    public final String value;
    public final String json;

    public SilentAuthRequest(String event, String name, String value, String json) {
        this.event = event;
        this.name = name;
        this.value = value;
        this.json = json;
    }

    /** Bit 2 of mask drops name, bit 4 drops value (the defaults are null). */
    public SilentAuthRequest(String event, String name, String value, String json, int mask) {
        this(event, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : value, json);
    }
}
