package unnamed;

/**
 * Gives the drawable that previews a built-in theme, by its package or by the list entry; 0 when
 * there is none.
 */
public interface InternalThemePreviewProvider {
    int getInternalThemePreviewResId(String pkg);

    int getInternalThemePreviewResId(ThemeInfo info);
}
