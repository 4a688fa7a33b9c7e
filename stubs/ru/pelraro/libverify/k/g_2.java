// Stand-in for the verification SDK's object that the callback above reports to (obfuscated name
// ru.pelraro.libverify.k.g_2); a(owner, value, text) takes the reported text. The SDK's processing
// can't be had here, so nothing is done with it.
package ru.pelraro.libverify.k;

public class g_2 {

    public static void a(g_2 owner, String value, String text) {
    }
}
