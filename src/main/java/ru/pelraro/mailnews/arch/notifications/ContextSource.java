package ru.pelraro.mailnews.arch.notifications;

import android.content.Context;

/** Hands the handler the context of its caller when it needs one. */
public interface ContextSource {
    Context getContext();
}
