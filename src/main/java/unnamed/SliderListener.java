package unnamed;

/**
 * Told when one of an edit panel's sliders moves: name is the slider's key ("opacity", "angle",
 * "scale", "radius", "vertical_dist", "horizon_dist") and value its position.
 */
public interface SliderListener {
    void onSliderChanged(String name, float value);
}
