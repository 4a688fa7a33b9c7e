// Stand-in for the libverify SDK's log receiver interface (obfuscated name vz.e_2): the SDK hands each
// log line to the app's receiver (verification.ListenerLogReceiver, LibverifyLogger).
package vz;

public interface e_2 {
    void v(String tag, String message);

    void d(String tag, String message);

    void e(String tag, String message);

    void a(String tag, String message, Throwable throwable);

    void b(String tag, String message, Throwable throwable);

    void e(String tag, String message, Throwable throwable);
}
