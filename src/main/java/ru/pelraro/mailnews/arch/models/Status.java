/*
 * Wraps a boolean in one of two shared immutable instances, TRUE and FALSE, with valueOf choosing
 * between them.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Status {

    public abstract boolean getStatus();

    private static Status innerCreate(boolean status) {

        return new AutoValue_Status(status);
    }

    public static final Status TRUE = innerCreate(true);

    public static final Status FALSE = innerCreate(false);

    public static Status valueOf(Boolean val) {

        // Unboxes val, so a null argument throws NullPointerException.
        return val ? TRUE : FALSE;
    }
}
