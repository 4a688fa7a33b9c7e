package ru.pelraro.auth.sdk.ui;

import android.graphics.Bitmap;

/**
 * Finds the user the login button can offer, while the button is attached to a window.
 */
public interface UserInfoLoader {

    void attach();

    void detach();

    interface UserInfoView {
        void showUser(String userName, Bitmap avatar);

        void hideAvatar();

        void clearAvatar();
    }
}
