package unnamed;

/** A resource particle effect whose particles fly along a path once: the path, its offset and scale. */
public class PathEffectSetting extends ResourceEffectSetting {
    public String pathData;
    public float offsetX;
    public float offsetY;
    public float scale;

    public PathEffectSetting(int id, int titleRes, String effectName) {
        super(id, titleRes, effectName);
    }
}
