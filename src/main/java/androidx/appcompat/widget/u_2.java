package androidx.appcompat.widget;

/**
 * App code the shrinker placed in appcompat's package under a short name: here, the theme provider
 * the sign-in config holds (AuthConfig.themeProvider, AuthConfigHolder.getThemeProvider). Its other
 * roles add their members here.
 */
public class u_2 {
}
