package unnamed;

/** An installed theme package and the file its wallpaper is copied to. */
public final class ThemePackage {
    public final String packageName;
    public final String destPath;

    public ThemePackage(String packageName, String destPath) {
        this.packageName = packageName;
        this.destPath = destPath;
    }
}
