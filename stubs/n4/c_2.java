// Stand-in for the data transport's LogEventDropped under its obfuscated name (n4.c_2; not in the served
// runtime 3.0.0): a_2 = the reasons an event is dropped, spelled as the library spells them.
package n4;

public final class c_2 {

    private c_2() {
    }

    public enum a_2 {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
