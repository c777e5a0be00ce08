package unnamed;

/**
 * The settings a position sheet (LocationDialogFragment.settings) is handed. No line reads or sets
 * one, so it has no members.
 */
public final class Settings2 {
}
