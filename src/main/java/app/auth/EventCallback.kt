package app.auth

import app.auth4.AuthOutcome
import auth.AuthCallback
import services.OAuthService

/**
 * A listener of the sign-in core (VkSdkCore.addCallback) that also hears the core's own events;
 * every event is optional.
 */
interface EventCallback : AuthCallback {
    fun onExternalService(service: OAuthService) {}

    fun onSessionReset() {}

    fun onUserIdChanged(result: AuthOutcome) {}

    fun onSignUp() {}

    fun onSessionDeactivated() {}

    fun onCaptchaRequired() {}

    fun onPasswordReset() {}

    fun onEmailConfirmed() {}

    fun onRestoreStarted() {}

    fun onPhoneValidated() {}

    fun onSessionRestored() {}

    /** The fast-login view's close (fastlogin.DialogCloser): the screen that shows the view closes (VkCustomAuthActivity). */
    fun dismiss() {}
}
