/*
 * A Fragment that holds a single Background for the background layer panel, along with shapeTypes.
 * shapeTypes is a modifiable raw list copied from fixed ShapeType constants, so each shape's place
 * in the list is its index in the shape list.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

import com.iconlib.edit.studio.bean.Background;

/**
 * The icon editor's panel for the background layer; its sliders change this background.
 */
public class ShapeEditor extends Fragment {
    /**
     * It is created with the fragment and never replaced, so everyone holding it sees the same
     * changes.
     */
    private final Background background = new Background();
    /** The shapes the shape list offers, in list order. */
    public final ArrayList shapeTypes = new ArrayList(Arrays.asList(
            ShapeType.NONE, ShapeType.SQUARE, ShapeType.SQUARE_SMALL_CORNER, ShapeType.CIRCLE,
            ShapeType.SQUIRCLE, ShapeType.ROUND_SQUARE, ShapeType.ROUND_SQUARE_2,
            ShapeType.TEARDROP, ShapeType.HEXAGON, ShapeType.AMBER, ShapeType.STAMP,
            ShapeType.OCTAGON, ShapeType.LEMON, ShapeType.HIVE, ShapeType.ROUND_PENTAGON,
            ShapeType.ROUND_RECTANGLE, ShapeType.HEART, ShapeType.STAR, ShapeType.SHAPE1,
            ShapeType.SHAPE2, ShapeType.SHAPE3, ShapeType.SHAPE4, ShapeType.SHAPE5,
            ShapeType.SHAPE6, ShapeType.SHAPE7, ShapeType.SHAPE8, ShapeType.SHAPE9,
            ShapeType.SHAPE10, ShapeType.SHAPE11, ShapeType.SHAPE12, ShapeType.SHAPE13,
            ShapeType.SHAPE14, ShapeType.SHAPE15, ShapeType.BUTTERFLY, ShapeType.CLOUD,
            ShapeType.FIRE, ShapeType.FRIED_EGG, ShapeType.MILK, ShapeType.MANGO, ShapeType.SUGAR,
            ShapeType.TOAST, ShapeType.STAR_12, ShapeType.FOUR_LEAF, ShapeType.FLOWER_1,
            ShapeType.FLOWER_2, ShapeType.FLOWER_3, ShapeType.FLOWER_4, ShapeType.FLOWER_5,
            ShapeType.FLOWER_6, ShapeType.FLOWER_7, ShapeType.FLOWER_8, ShapeType.FLOWER_9,
            ShapeType.FLOWER_10, ShapeType.FLOWER_11, ShapeType.FLOWER_12, ShapeType.APPLE));

    /**
     * Returns the same object every time, not a copy.
     */
    public Background getBackground() {
        return background;
    }
}
