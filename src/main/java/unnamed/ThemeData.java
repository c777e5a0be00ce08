package unnamed;

/**
 * A theme of the store's theme list (a store ThemeItem, its id the theme's name in the store's
 * config): how many likes it had when listed and whether this user likes it.
 */
public class ThemeData extends ThemeItem {
    public int likeNum;
    public boolean isLiked;
}
