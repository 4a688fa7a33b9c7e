// Stand-in for the phone-verification SDK's (libverify) listener of uncaught exceptions (obfuscated
// app.core3.m_2): a verification controller hands the SDK's uncaught errors to it.
package app.core3;

public interface m_2 {
    void logUncaughtException(Thread thread, Throwable throwable);
}
