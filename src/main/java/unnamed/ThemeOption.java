package unnamed;

/**
 * An option of the customisation screen (a colour, icon shape, icon pack ...).
 */
public interface ThemeOption {
}
