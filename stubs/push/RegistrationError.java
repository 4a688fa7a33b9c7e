// Stand-in for the push SDK's registration errors (recovered name push.RegistrationError).
package push;

public enum RegistrationError {
    GCM_NO_GOOGLE_PLAY_SERVICES_INSTALLED
}
