/*
 * Data-binding class for the shape-editing screen. It passes the screen's views to BindingBase and
 * tracks, in one dirty-flag word, whether a rebind is pending. No variables are bound, so a rebind
 * only clears that word. invalidateAll marks the binding dirty and requests a rebind,
 * hasPendingBindings reports the mark, and executeBindings clears it. All three touch dirtyFlags
 * under the binding's own monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.zenroro.launcher.heart.R;

public final class ShapeEditBinding extends BindingBase {
    public static final SparseIntArray viewIdIndex;
    /**
     * Long word of pending-change bits: 0 means nothing is pending, and 2 is the value
     * invalidateAll stores. Access it under the binding's monitor, because a long written without
     * synchronization or volatile is not guaranteed to be atomic.
     */
    public long dirtyFlags;

    static
    {
        // Indices run from 1 to 57 with no zero, and SparseIntArray.get returns 0 for an absent
        // key, so a 0 result marks an id outside this table. A repeated key would replace its
        // earlier index, since put overwrites.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.fragment_container, 1);
        viewIdIndex.put(R.id.back, 2);
        viewIdIndex.put(R.id.preview_icons, 3);
        viewIdIndex.put(R.id.legacy_icon, 4);
        viewIdIndex.put(R.id.content, 5);
        viewIdIndex.put(R.id.main_settings, 6);
        viewIdIndex.put(R.id.enable_icon_shape, 7);
        // Two entries use platform ids from android.R rather than the app's R, so the layout must
        // carry those framework ids.
        viewIdIndex.put(android.R.id.title, 8);
        viewIdIndex.put(android.R.id.widget_frame, 9);
        viewIdIndex.put(R.id.icon_theme_masking, 10);
        viewIdIndex.put(R.id.shape_group, 11);
        viewIdIndex.put(R.id.flower_shape_container, 12);
        viewIdIndex.put(R.id.shape_flower_1, 13);
        viewIdIndex.put(R.id.shape_flower_2, 14);
        viewIdIndex.put(R.id.shape_flower_3, 15);
        viewIdIndex.put(R.id.shape_flower_4, 16);
        viewIdIndex.put(R.id.shape_flower_5, 17);
        viewIdIndex.put(R.id.shape_flower_6, 18);
        viewIdIndex.put(R.id.shape_flower_7, 19);
        viewIdIndex.put(R.id.shape_flower_8, 20);
        viewIdIndex.put(R.id.shape_flower_9, 21);
        viewIdIndex.put(R.id.shape_flower_10, 22);
        viewIdIndex.put(R.id.shape_flower_11, 23);
        viewIdIndex.put(R.id.shape_flower_12, 24);
        viewIdIndex.put(R.id.shape_other_title, 25);
        viewIdIndex.put(R.id.shape_none, 26);
        viewIdIndex.put(R.id.shape_square_small_corners, 27);
        viewIdIndex.put(R.id.shape_rounded_square, 28);
        viewIdIndex.put(R.id.shape_squircle, 29);
        viewIdIndex.put(R.id.shape_square, 30);
        viewIdIndex.put(R.id.shape_circle, 31);
        viewIdIndex.put(R.id.shape_teardrop, 32);
        viewIdIndex.put(R.id.shape_hexagon, 33);
        viewIdIndex.put(R.id.shape_4, 34);
        viewIdIndex.put(R.id.shape_amber, 35);
        viewIdIndex.put(R.id.shape_stamp, 36);
        viewIdIndex.put(R.id.shape_octagon, 37);
        viewIdIndex.put(R.id.shape_lemon, 38);
        viewIdIndex.put(R.id.shape_hive, 39);
        viewIdIndex.put(R.id.shape_round_pentagon, 40);
        viewIdIndex.put(R.id.shape_round_rectangle, 41);
        viewIdIndex.put(R.id.shape_heart, 42);
        viewIdIndex.put(R.id.shape_star, 43);
        viewIdIndex.put(R.id.shape_1, 44);
        viewIdIndex.put(R.id.shape_2, 45);
        viewIdIndex.put(R.id.shape_3, 46);
        viewIdIndex.put(R.id.shape_5, 47);
        viewIdIndex.put(R.id.shape_6, 48);
        viewIdIndex.put(R.id.shape_7, 49);
        viewIdIndex.put(R.id.shape_8, 50);
        viewIdIndex.put(R.id.shape_9, 51);
        viewIdIndex.put(R.id.shape_10, 52);
        viewIdIndex.put(R.id.shape_11, 53);
        viewIdIndex.put(R.id.shape_12, 54);
        viewIdIndex.put(R.id.shape_13, 55);
        viewIdIndex.put(R.id.shape_14, 56);
        viewIdIndex.put(R.id.shape_15, 57);
    }

    /**
     * Hands every view to BindingBase unchanged and in the order received. Nothing is stored here,
     * so dirtyFlags starts at 0 and hasPendingBindings reports false until invalidateAll runs.
     */
    public ShapeEditBinding(DataBindingComponent component, View root, ImageView back, FrameLayout previewIcons, LinearLayout frameLayout,
        LinearLayout content, RelativeLayout activityTitle, SwitchCompat enableIconShape, LinearLayout linearLayout, RadioButton widgetFrame, RadioButton iconThemeMasking,
        RadioButton shapeGroup, RadioButton flowerShapeContainer, RadioButton shapeFlower1, RadioButton shapeFlower2, RadioButton shapeFlower3,
        RadioButton shapeFlower4, RadioButton shapeFlower5, RadioButton shapeFlower6, RadioButton shapeFlower7, RadioButton shapeFlower8, RadioButton shapeFlower9,
        RadioButton shapeFlower10, RadioButton shapeFlower11, RadioButton shapeFlower12, RadioButton shapeOtherTitle, RadioButton shapeNone, RadioButton shapeSquareSmallCorners,
        RadioButton shapeRoundedSquare, RadioButton shapeSquircle, RadioButton shapeSquare, RadioButton shapeCircle, RadioButton shapeTeardrop, RadioButton shapeHexagon, RadioButton shape4,
        RadioButton shapeAmber, RadioButton shapeStamp, RadioButton shapeOctagon, GridLayout shapeLemon, RadioButton shapeHive, RadioButton shapeRoundPentagon, RadioButton shapeRoundRectangle,
        RadioButton shapeHeart, RadioButton shapeStar, RadioButton shape1, TextView shape2, RadioButton shape3, RadioButton shape5, RadioButton shape6, RadioButton shape7,
        RadioButton shape8, RadioButton shape9, RadioButton shape10, RadioButton shape11, RadioButton shape12)
    {
        super(component, root, back, previewIcons, frameLayout, content, activityTitle, enableIconShape, linearLayout, widgetFrame, iconThemeMasking, shapeGroup, flowerShapeContainer,
                shapeFlower1, shapeFlower2, shapeFlower3, shapeFlower4, shapeFlower5, shapeFlower6, shapeFlower7, shapeFlower8, shapeFlower9, shapeFlower10,
                shapeFlower11, shapeFlower12, shapeOtherTitle, shapeNone, shapeSquareSmallCorners, shapeRoundedSquare, shapeSquircle, shapeSquare,
                shapeCircle, shapeTeardrop, shapeHexagon, shape4, shapeAmber, shapeStamp, shapeOctagon, shapeLemon, shapeHive, shapeRoundPentagon,
                shapeRoundRectangle, shapeHeart, shapeStar, shape1,shape2, shape3,
                shape5, shape6, shape7, shape8, shape9,
                shape10, shape11, shape12);
    }

    @Override
    public final void executeBindings()
    {
        // Nothing is bound, so executing only resets the pending bits, and hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(ShapeEditBinding.this)
        {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        // Returning from inside the block releases the monitor. Any nonzero bit counts as pending,
        // not just 2.
        synchronized(ShapeEditBinding.this)
        {
            if(dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(ShapeEditBinding.this)
        {
            // Assigns rather than ORs, so any earlier pending bits are replaced by 2.
            dirtyFlags = 2;
        }
        // requestRebind is called after the monitor is released, so it runs without holding the
        // binding's lock.
        requestRebind();
    }
}
