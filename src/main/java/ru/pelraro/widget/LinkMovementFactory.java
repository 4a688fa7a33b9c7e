package ru.pelraro.widget;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * The movement method that makes the links of a text view (e.g. the user agreement) clickable.
 */
public final class LinkMovementFactory {

    private LinkMovementFactory() {
    }

    public static MovementMethod create() {
        return LinkMovementMethod.getInstance();
    }
}
