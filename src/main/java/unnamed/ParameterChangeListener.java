package unnamed;

/**
 * Hears an effect slider move: the slider's key and its new value.
 */
public interface ParameterChangeListener {
    void applyEffectParameter(String key, float value);
}
