package ru.pelraro.registration;

/**
 * A run of text whose characters share one script (see {@link ru.pelraro.registration.utils.Tokenizer}).
 */
public class Fragment {
    private final String text;

    public Fragment(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
