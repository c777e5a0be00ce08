package unnamed;

/**
 * A theme of the theme store as its download and apply screens show it. Likes of an online theme
 * (downloadUrl set) are kept by title in likeCount, those of an installed package by package name
 * in packageLikeCount.
 */
public class ThemeItem extends ThemeInfo {
    public String title;
    /** The folder the downloaded theme is unpacked into, under Logger2.baseDir. */
    public String fileName;
    public String themeId;
    public boolean isPrime;
    /** Set while the theme is being applied, so a second click starts no second apply. */
    public boolean applying;
    public int likeCount;
    public int packageLikeCount;
    public boolean liked;
    /** A theme of the online store, opened on its download screen; otherwise an installed package. */
    public boolean isOnline;
}
