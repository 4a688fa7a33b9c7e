package ru.pelraro.auth.sdk;

/**
 * The theme attributes the sign-in SDK names under this class.
 */
public final class AttrRes {
    public static final int selectableItemBackground = android.R.attr.selectableItemBackground;
}
