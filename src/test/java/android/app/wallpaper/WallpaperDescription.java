package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 (API 36) class in
 * its fields and methods, and the SDK 35 runtime that the tests use lacks it, so WallpaperManager
 * could not load. Nothing uses it at SDK 35.
 */
public final class WallpaperDescription {
}
