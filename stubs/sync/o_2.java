// Stand-in for the event store internals of Google's datatransport runtime (SQLiteEventStore, obfuscated name sync.o_2; its
// members are private there): f = the protobuf encoding events are stored in; b_2 = the function a query's cursor is handed to (apply), c_2 = one metadata entry of an event
// (its name and value).
package sync;

public final class o_2 {

    public static final h4.b_2 f = new h4.b_2(com.google.android.datatransport.Encoding.of("proto"));

    private o_2() {
    }

    public interface b_2 {
        Object apply(Object input);
    }

    public static final class c_2 {
        public final String key;
        public final String value;

        public c_2(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
