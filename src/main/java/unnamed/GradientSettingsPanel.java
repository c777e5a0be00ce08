package unnamed;

/**
 * The gradient panel of the icon editor.
 */
public final class GradientSettingsPanel {
    private final GradientSettings settings;

    public GradientSettingsPanel(GradientSettings settings) {
        this.settings = settings;
    }

    public GradientSettings getSettings() {
        return settings;
    }
}
