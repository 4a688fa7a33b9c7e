// Stand-in for the verification SDK's session event dispatcher (obfuscated name ru.pelraro.libverify.i.h_2):
// c(dispatcher, event) hands an event to the SDK's verification engine, which is not part of the app: nothing
// happens.
package ru.pelraro.libverify.i;

public class h_2 {

    public static void c(h_2 dispatcher, g_2.a_2 event) {
    }
}
