package unnamed;

/**
 * A particle effect drawn from drawable resources: the pictures, how many particles fly, and for
 * the factory-made effects how many particles of each type (typeNumbers) and which picture each
 * type shows (textureIndexes, one per type).
 */
public class ResourceEffectSetting extends BaseEffect {
    public int[] resourceIds;
    public int particleCount;
    public int[] typeNumbers;
    public int[] textureIndexes;

    public ResourceEffectSetting(int id, int titleRes, String effectName) {
        super(id, titleRes, effectName);
    }
}
