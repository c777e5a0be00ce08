/*
 * Keeps the views of a data-binding layout as public final fields for the screen's code. A
 * subclass finds each view and passes it to the one constructor, which stores it under the field
 * of the same name. The layout has no variables, so setVariable rejects every id, and
 * onFieldChange never asks for a rebind.
 */
package unnamed;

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
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the shape editing screen: its back button, preview icons, settings switch and the shape choices, in the order its subclass hands them over.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final ImageView back;
    public final FrameLayout previewIcons;
    /**
     * Despite its name, this is a LinearLayout, as is content below.
     */
    public final LinearLayout frameLayout;
    public final LinearLayout content;
    public final RelativeLayout activityTitle;
    public final SwitchCompat enableIconShape;
    /**
     * linearLayout, content and frameLayout are three separate LinearLayouts, told apart only by
     * their parameter positions.
     */
    public final LinearLayout linearLayout;
    /**
     * widgetFrame, iconThemeMasking, shapeGroup, flowerShapeContainer and shapeOtherTitle are
     * RadioButtons even where their names read as containers or titles, so they can be checked
     * like the shape choices.
     */
    public final RadioButton widgetFrame;
    public final RadioButton iconThemeMasking;
    public final RadioButton shapeGroup;
    public final RadioButton flowerShapeContainer;
    /**
     * The twelve flower choices, numbered 1 to 12 with none missing.
     */
    public final RadioButton shapeFlower1;
    public final RadioButton shapeFlower2;
    public final RadioButton shapeFlower3;
    public final RadioButton shapeFlower4;
    public final RadioButton shapeFlower5;
    public final RadioButton shapeFlower6;
    public final RadioButton shapeFlower7;
    public final RadioButton shapeFlower8;
    public final RadioButton shapeFlower9;
    public final RadioButton shapeFlower10;
    public final RadioButton shapeFlower11;
    public final RadioButton shapeFlower12;
    public final RadioButton shapeOtherTitle;
    public final RadioButton shapeNone;
    public final RadioButton shapeSquareSmallCorners;
    public final RadioButton shapeRoundedSquare;
    public final RadioButton shapeSquircle;
    public final RadioButton shapeSquare;
    public final RadioButton shapeCircle;
    public final RadioButton shapeTeardrop;
    public final RadioButton shapeHexagon;
    /**
     * shape4 sits among the named shapes rather than with shape1 to shape12 below, and its
     * constructor parameter sits in the same place.
     */
    public final RadioButton shape4;
    public final RadioButton shapeAmber;
    public final RadioButton shapeStamp;
    public final RadioButton shapeOctagon;
    /**
     * A GridLayout, the only non-button in this run of shape fields apart from shape2, so it
     * cannot be treated as a RadioButton.
     */
    public final GridLayout shapeLemon;
    public final RadioButton shapeHive;
    public final RadioButton shapeRoundPentagon;
    public final RadioButton shapeRoundRectangle;
    public final RadioButton shapeHeart;
    public final RadioButton shapeStar;
    public final RadioButton shape1;
    /**
     * A TextView, not a RadioButton like shape1 and shape3 around it.
     */
    public final TextView shape2;
    public final RadioButton shape3;
    public final RadioButton shape5;
    public final RadioButton shape6;
    public final RadioButton shape7;
    public final RadioButton shape8;
    public final RadioButton shape9;
    public final RadioButton shape10;
    public final RadioButton shape11;
    public final RadioButton shape12;

    /**
     * All arguments are positional and most share the type RadioButton, so passing two of them
     * swapped compiles yet stores each button under the other's field; the subclass call must
     * match this order exactly.
     */
    public BindingBase(DataBindingComponent component, View root, ImageView back, FrameLayout previewIcons, LinearLayout frameLayout, LinearLayout content, RelativeLayout activityTitle, SwitchCompat enableIconShape, LinearLayout linearLayout, RadioButton widgetFrame, RadioButton iconThemeMasking, RadioButton shapeGroup, RadioButton flowerShapeContainer, RadioButton shapeFlower1, RadioButton shapeFlower2, RadioButton shapeFlower3, RadioButton shapeFlower4, RadioButton shapeFlower5, RadioButton shapeFlower6, RadioButton shapeFlower7, RadioButton shapeFlower8, RadioButton shapeFlower9, RadioButton shapeFlower10, RadioButton shapeFlower11, RadioButton shapeFlower12, RadioButton shapeOtherTitle, RadioButton shapeNone, RadioButton shapeSquareSmallCorners, RadioButton shapeRoundedSquare, RadioButton shapeSquircle, RadioButton shapeSquare, RadioButton shapeCircle, RadioButton shapeTeardrop, RadioButton shapeHexagon, RadioButton shape4, RadioButton shapeAmber, RadioButton shapeStamp, RadioButton shapeOctagon, GridLayout shapeLemon, RadioButton shapeHive, RadioButton shapeRoundPentagon, RadioButton shapeRoundRectangle, RadioButton shapeHeart, RadioButton shapeStar, RadioButton shape1, TextView shape2, RadioButton shape3, RadioButton shape5, RadioButton shape6, RadioButton shape7, RadioButton shape8, RadioButton shape9, RadioButton shape10, RadioButton shape11, RadioButton shape12) {
        // The layout binds no variables and observes no fields.
        super(component, root, 0);
        // Each view is stored as given, null included, since nothing here checks the arguments.
        this.back = back;
        this.previewIcons = previewIcons;
        this.frameLayout = frameLayout;
        this.content = content;
        this.activityTitle = activityTitle;
        this.enableIconShape = enableIconShape;
        this.linearLayout = linearLayout;
        this.widgetFrame = widgetFrame;
        this.iconThemeMasking = iconThemeMasking;
        this.shapeGroup = shapeGroup;
        this.flowerShapeContainer = flowerShapeContainer;
        this.shapeFlower1 = shapeFlower1;
        this.shapeFlower2 = shapeFlower2;
        this.shapeFlower3 = shapeFlower3;
        this.shapeFlower4 = shapeFlower4;
        this.shapeFlower5 = shapeFlower5;
        this.shapeFlower6 = shapeFlower6;
        this.shapeFlower7 = shapeFlower7;
        this.shapeFlower8 = shapeFlower8;
        this.shapeFlower9 = shapeFlower9;
        this.shapeFlower10 = shapeFlower10;
        this.shapeFlower11 = shapeFlower11;
        this.shapeFlower12 = shapeFlower12;
        this.shapeOtherTitle = shapeOtherTitle;
        this.shapeNone = shapeNone;
        this.shapeSquareSmallCorners = shapeSquareSmallCorners;
        this.shapeRoundedSquare = shapeRoundedSquare;
        this.shapeSquircle = shapeSquircle;
        this.shapeSquare = shapeSquare;
        this.shapeCircle = shapeCircle;
        this.shapeTeardrop = shapeTeardrop;
        this.shapeHexagon = shapeHexagon;
        this.shape4 = shape4;
        this.shapeAmber = shapeAmber;
        this.shapeStamp = shapeStamp;
        this.shapeOctagon = shapeOctagon;
        this.shapeLemon = shapeLemon;
        this.shapeHive = shapeHive;
        this.shapeRoundPentagon = shapeRoundPentagon;
        this.shapeRoundRectangle = shapeRoundRectangle;
        this.shapeHeart = shapeHeart;
        this.shapeStar = shapeStar;
        // shape4 was already set above, so the numbered run here goes from shape3 to shape5.
        this.shape1 = shape1;
        this.shape2 = shape2;
        this.shape3 = shape3;
        this.shape5 = shape5;
        this.shape6 = shape6;
        this.shape7 = shape7;
        this.shape8 = shape8;
        this.shape9 = shape9;
        this.shape10 = shape10;
        this.shape11 = shape11;
        // Being final, none of these fields can be reassigned later, so each must receive the
        // right view here.
        this.shape12 = shape12;
    }

    /**
     * Returning false tells the data-binding framework that no variable has this id, so every
     * variable set on this binding is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no rebind is requested, which matches the 0 local fields passed to
     * super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
