package unnamed;

/**
 * One picture the sticker editor lists: a saved DIY wallpaper or a sticker of a category. url and
 * previewUrl are where it comes from, localPath is its copy on the device.
 */
public final class ImageItem {
    public String name;
    public String url;
    public String previewUrl;
    public String localPath;
    public String category;
}
