package ru.pelraro.auth;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Takes the result the sign-in screen hands back to its caller.
 */
public interface ActivityResultHandler {
    void onResult(int resultCode, @Nullable Intent data);
}
