package unnamed;

/**
 * The live sticker categories of the sticker editor: the same category list as the static ones, one
 * icon a category, a tap going to listener with the category's index as the view's tag.
 */
public final class LiveStickerProvider extends StaticStickerProvider {
}
