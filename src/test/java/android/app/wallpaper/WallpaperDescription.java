package android.app.wallpaper;

/**
 * Test-only stand-in for the API 36 class android.app.wallpaper.WallpaperDescription: Robolectric
 * 4.18's ShadowWallpaperManager names it in its methods, and the SDK 35 android-all these tests run
 * on lacks it, so WallpaperManager could not load under the test runner (the widget settings
 * screens put the wallpaper behind their preview).
 */
public final class WallpaperDescription {
}
