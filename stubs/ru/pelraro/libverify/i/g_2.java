// Stand-in for the verification SDK's session event holder (obfuscated name ru.pelraro.libverify.i.g_2); a_2 is
// one event.
package ru.pelraro.libverify.i;

public class g_2 {

    public static class a_2 {
    }
}
