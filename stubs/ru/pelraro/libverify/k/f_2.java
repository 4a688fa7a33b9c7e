// Stand-in for the verification SDK's one-string callback (obfuscated name ru.pelraro.libverify.k.f_2):
// a(text) hands a text on.
package ru.pelraro.libverify.k;

public interface f_2 {
    void a(String text);
}
