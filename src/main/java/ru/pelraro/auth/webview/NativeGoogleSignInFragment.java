package ru.pelraro.auth.webview;

/**
 * The Google sign-in screen chosen when Play Services are there ("use_native"). The Play Services
 * sign-in itself is not part of this app, so the screen shows Google's consent page as the web
 * sign-in does.
 */
public class NativeGoogleSignInFragment extends GoogleOauth2AccessTokenFragment {
}
