package ru.pelraro.registration.utils;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.registration.Fragment;

/**
 * Splits text into runs of one script (Latin, Cyrillic, common signs and digits, ...), so that a
 * pattern matched on each run never joins characters of two scripts.
 */
public class Tokenizer {

    private Tokenizer() {
    }

    public static List<Fragment> tokenize(String text) {
        List<Fragment> fragments = new ArrayList<>();
        int start = 0;
        Character.UnicodeScript runScript = null;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
            if (runScript != null && script != runScript) {
                fragments.add(new Fragment(text.substring(start, i)));
                start = i;
            }
            runScript = script;
            i += Character.charCount(codePoint);
        }
        if (start < text.length()) {
            fragments.add(new Fragment(text.substring(start)));
        }
        return fragments;
    }
}
