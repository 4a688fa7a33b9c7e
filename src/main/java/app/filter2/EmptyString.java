/*
 * Zero-argument function that always returns "", shared through INSTANCE; it supplies the word
 * list for WordFilter.Presets.EMPTY.
 */
package app.filter2;

import lambdas.Lambda;

import functions.Function0;

public final class EmptyString extends Lambda implements Function0<String> {
    public static final EmptyString INSTANCE = new EmptyString();

    public EmptyString() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "";
    }
}
