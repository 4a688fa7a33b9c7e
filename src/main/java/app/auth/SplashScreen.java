package app.auth;

/**
 * The settings storage the sign-in core is built with (AuthComponent.storage,
 * VkSdkCore.getSettingsStorage()); {@link UserStorage} is the one it uses.
 */
public interface SplashScreen {
}
