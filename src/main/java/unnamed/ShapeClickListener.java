/*
 * Turns a click on one entry of the shape editor into a shape change. It looks up the ShapeType at
 * shapeIndex in the editor's shapeTypes, maps it to the string name the Background stores, sets
 * that name, then sends the update-icons broadcast. The index is fixed at construction, so each
 * entry needs its own listener, while the type itself is read at click time, so the name follows
 * whatever the list holds when the user taps.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.iconlib.edit.studio.bean.Background;

public final class ShapeClickListener implements View.OnClickListener {
    public final ShapeEditor shapeEditor;
    public final int shapeIndex;

    public ShapeClickListener(ShapeEditor editor, int index) {
        this.shapeEditor = editor;
        this.shapeIndex = index;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so the name goes onto whichever Background the editor holds at that
        // moment.
        Background background = this.shapeEditor.getBackground();
        // The cast assumes the entry at this index is a ShapeType or null.
        ShapeType type = (ShapeType) this.shapeEditor.shapeTypes.get(this.shapeIndex);
        String shapeName;
        // Null and NONE both give none, so an empty slot still produces a name instead of failing.
        if (type == null || type == ShapeType.NONE) {
            shapeName = "none";
        } else if (type == ShapeType.SQUARE) {
            shapeName = "square";
        } else if (type == ShapeType.SQUARE_SMALL_CORNER) {
            shapeName = "square_small_corner";
        } else if (type == ShapeType.CIRCLE) {
            shapeName = "circle";
        } else if (type == ShapeType.SQUIRCLE) {
            shapeName = "squircle";
        } else if (type != ShapeType.ROUND_SQUARE && type != ShapeType.ROUND_SQUARE_2) {
            // Names are the constant in lower case, for example STAR_12 gives star_12 and
            // FLOWER_10 gives flower_10. Each test is an identity check on one enum constant, so
            // the order of the tests does not change the result.
            if (type == ShapeType.TEARDROP) {
                shapeName = "teardrop";
            } else if (type == ShapeType.HEXAGON) {
                shapeName = "hexagon";
            } else if (type == ShapeType.AMBER) {
                shapeName = "amber";
            } else if (type == ShapeType.STAMP) {
                shapeName = "stamp";
            } else if (type == ShapeType.OCTAGON) {
                shapeName = "octagon";
            } else if (type == ShapeType.LEMON) {
                shapeName = "lemon";
            } else if (type == ShapeType.HIVE) {
                shapeName = "hive";
            } else if (type == ShapeType.ROUND_PENTAGON) {
                shapeName = "round_pentagon";
            } else if (type == ShapeType.ROUND_RECTANGLE) {
                shapeName = "round_rectangle";
            } else if (type == ShapeType.HEART) {
                shapeName = "heart";
            } else if (type == ShapeType.STAR) {
                shapeName = "star";
            } else if (type == ShapeType.SHAPE1) {
                shapeName = "shape1";
            } else if (type == ShapeType.SHAPE2) {
                shapeName = "shape2";
            } else if (type == ShapeType.SHAPE3) {
                shapeName = "shape3";
            } else if (type == ShapeType.SHAPE4) {
                shapeName = "shape4";
            } else if (type == ShapeType.SHAPE5) {
                shapeName = "shape5";
            } else if (type == ShapeType.SHAPE6) {
                shapeName = "shape6";
            } else if (type == ShapeType.SHAPE7) {
                shapeName = "shape7";
            } else if (type == ShapeType.SHAPE8) {
                shapeName = "shape8";
            } else if (type == ShapeType.SHAPE9) {
                shapeName = "shape9";
            } else if (type == ShapeType.SHAPE10) {
                shapeName = "shape10";
            } else if (type == ShapeType.SHAPE11) {
                shapeName = "shape11";
            } else if (type == ShapeType.SHAPE12) {
                shapeName = "shape12";
            } else if (type == ShapeType.SHAPE13) {
                shapeName = "shape13";
            } else if (type == ShapeType.SHAPE14) {
                shapeName = "shape14";
            } else if (type == ShapeType.SHAPE15) {
                shapeName = "shape15";
            } else if (type == ShapeType.BUTTERFLY) {
                shapeName = "butterfly";
            } else if (type == ShapeType.CLOUD) {
                shapeName = "cloud";
            } else if (type == ShapeType.FIRE) {
                shapeName = "fire";
            } else if (type == ShapeType.FRIED_EGG) {
                shapeName = "fried_egg";
            } else if (type == ShapeType.MILK) {
                shapeName = "milk";
            } else if (type == ShapeType.MANGO) {
                shapeName = "mango";
            } else if (type == ShapeType.SUGAR) {
                shapeName = "sugar";
            } else if (type == ShapeType.TOAST) {
                shapeName = "toast";
            } else if (type == ShapeType.STAR_12) {
                shapeName = "star_12";
            } else if (type == ShapeType.FOUR_LEAF) {
                shapeName = "four_leaf";
            } else if (type == ShapeType.FLOWER_1) {
                shapeName = "flower_1";
            } else if (type == ShapeType.FLOWER_2) {
                shapeName = "flower_2";
            } else if (type == ShapeType.FLOWER_3) {
                shapeName = "flower_3";
            } else if (type == ShapeType.FLOWER_4) {
                shapeName = "flower_4";
            } else if (type == ShapeType.FLOWER_5) {
                shapeName = "flower_5";
            } else if (type == ShapeType.FLOWER_6) {
                shapeName = "flower_6";
            } else if (type == ShapeType.FLOWER_7) {
                shapeName = "flower_7";
            } else if (type == ShapeType.FLOWER_8) {
                shapeName = "flower_8";
            } else if (type == ShapeType.FLOWER_9) {
                shapeName = "flower_9";
            } else if (type == ShapeType.FLOWER_10) {
                shapeName = "flower_10";
            } else if (type == ShapeType.FLOWER_11) {
                shapeName = "flower_11";
            } else if (type == ShapeType.FLOWER_12) {
                shapeName = "flower_12";
            } else if (type == ShapeType.APPLE) {
                shapeName = "apple";
            } else {
                // Any constant without a branch here falls through to customize, so a new shape
                // needs its own branch to keep a distinct name.
                shapeName = "customize";
            }
        } else {
            shapeName = "round_square";
        }

        // The name is set first and the broadcast follows, so the broadcast always comes after the
        // change.
        background.setShape(shapeName);
        Context context = this.shapeEditor.requireContext();
        // Sent on every click, even when the chosen name equals the current one.
        MiscUtils.sendUpdateIconsBroadcast(context);
    }
}
