package unnamed;

/** The card that an ItemViewHolder row shows. */
public final class CardItem {
}
