/*
 * Gives typed access to the views of the icon shape screen. The constructor looks each view up by
 * id under the root once, and the fields keep those references for as long as the binding lives.
 * The views fall into three groups: the containers and preview area, the icon pack section with
 * its summary, and one radio button per shape. The static inflate builds the view tree and the
 * binding together through DataBindingUtil.
 */
package com.zenroro.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zenroro.launcher.heart.R;

/** Binding of layout/activity_iconshape_layout.xml */
public abstract class ActivityIconshapeLayoutBinding extends NoVariableBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout previewIcons;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView iconThemePackSection;
    @NonNull
    public final LinearLayout iconThemePackContainer;
    @NonNull
    public final TextView iconThemePackSummary;
    @NonNull
    public final LinearLayout shapeGroup;
    @NonNull
    public final LinearLayout iconShapeApplyContainer;
    @NonNull
    public final TextView iconShapeApplyTitle;
    @NonNull
    public final TextView iconShapeSpinner;
    /**
     * From here on, the fields are the shape radio buttons, one per shape_* id in the layout.
     */
    @NonNull
    public final RadioButton shapeNone;
    @NonNull
    public final RadioButton shapeSquare;
    @NonNull
    public final RadioButton shapeCircle;
    @NonNull
    public final RadioButton shapeSquircle;
    @NonNull
    public final RadioButton shapeRoundedSquare;
    @NonNull
    public final RadioButton shapeTeardrop;
    @NonNull
    public final RadioButton shapeHexagon;
    /**
     * shape4 is declared among the named shapes, not with shape1 to shape15, so the numbered run
     * below skips 4.
     */
    @NonNull
    public final RadioButton shape4;
    @NonNull
    public final RadioButton shapeAmber;
    @NonNull
    public final RadioButton shapeStamp;
    @NonNull
    public final RadioButton shapeOctagon;
    @NonNull
    public final RadioButton shapeLemon;
    @NonNull
    public final RadioButton shapeHive;
    @NonNull
    public final RadioButton shapeRoundPentagon;
    @NonNull
    public final RadioButton shapeRoundRectangle;
    @NonNull
    public final RadioButton shapeHeart;
    @NonNull
    public final RadioButton shapeStar;
    /**
     * The numbered buttons shape1 to shape15, minus shape4, follow their shape_N ids one to one.
     */
    @NonNull
    public final RadioButton shape1;
    @NonNull
    public final RadioButton shape2;
    @NonNull
    public final RadioButton shape3;
    @NonNull
    public final RadioButton shape5;
    @NonNull
    public final RadioButton shape6;
    @NonNull
    public final RadioButton shape7;
    @NonNull
    public final RadioButton shape8;
    @NonNull
    public final RadioButton shape9;
    @NonNull
    public final RadioButton shape10;
    @NonNull
    public final RadioButton shape11;
    @NonNull
    public final RadioButton shape12;
    @NonNull
    public final RadioButton shape13;
    @NonNull
    public final RadioButton shape14;
    @NonNull
    public final RadioButton shape15;

    /**
     * localFieldCount goes to the base class unchanged; this class adds no observable fields of
     * its own.
     */
    protected ActivityIconshapeLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        // The base class must be built before any lookup, because the lookups only need root and
        // run in the constructor body.
        super(bindingComponent, root, localFieldCount);
        // findViewById also checks root itself, so an id on the root element would match. Each
        // lookup is independent, so their order does not matter.
        this.fragmentContainer = root.findViewById(R.id.fragment_container);
        this.previewIcons = root.findViewById(R.id.preview_icons);
        this.content = root.findViewById(R.id.content);
        this.iconThemePackSection = root.findViewById(R.id.icon_theme_pack_section);
        this.iconThemePackContainer = root.findViewById(R.id.icon_theme_pack_container);
        this.iconThemePackSummary = root.findViewById(R.id.icon_theme_pack_summary);
        this.shapeGroup = root.findViewById(R.id.shape_group);
        this.iconShapeApplyContainer = root.findViewById(R.id.icon_shape_apply_container);
        this.iconShapeApplyTitle = root.findViewById(R.id.icon_shape_apply_title);
        this.iconShapeSpinner = root.findViewById(R.id.icon_shape_spinner);
        // The shape buttons are found one by one by id; nothing here groups them or makes them
        // exclusive, so that comes from the layout or from the code that uses the binding.
        this.shapeNone = root.findViewById(R.id.shape_none);
        this.shapeSquare = root.findViewById(R.id.shape_square);
        this.shapeCircle = root.findViewById(R.id.shape_circle);
        this.shapeSquircle = root.findViewById(R.id.shape_squircle);
        this.shapeRoundedSquare = root.findViewById(R.id.shape_rounded_square);
        this.shapeTeardrop = root.findViewById(R.id.shape_teardrop);
        this.shapeHexagon = root.findViewById(R.id.shape_hexagon);
        this.shape4 = root.findViewById(R.id.shape_4);
        this.shapeAmber = root.findViewById(R.id.shape_amber);
        this.shapeStamp = root.findViewById(R.id.shape_stamp);
        this.shapeOctagon = root.findViewById(R.id.shape_octagon);
        this.shapeLemon = root.findViewById(R.id.shape_lemon);
        this.shapeHive = root.findViewById(R.id.shape_hive);
        this.shapeRoundPentagon = root.findViewById(R.id.shape_round_pentagon);
        this.shapeRoundRectangle = root.findViewById(R.id.shape_round_rectangle);
        this.shapeHeart = root.findViewById(R.id.shape_heart);
        this.shapeStar = root.findViewById(R.id.shape_star);
        this.shape1 = root.findViewById(R.id.shape_1);
        this.shape2 = root.findViewById(R.id.shape_2);
        this.shape3 = root.findViewById(R.id.shape_3);
        this.shape5 = root.findViewById(R.id.shape_5);
        this.shape6 = root.findViewById(R.id.shape_6);
        this.shape7 = root.findViewById(R.id.shape_7);
        this.shape8 = root.findViewById(R.id.shape_8);
        this.shape9 = root.findViewById(R.id.shape_9);
        this.shape10 = root.findViewById(R.id.shape_10);
        this.shape11 = root.findViewById(R.id.shape_11);
        this.shape12 = root.findViewById(R.id.shape_12);
        this.shape13 = root.findViewById(R.id.shape_13);
        this.shape14 = root.findViewById(R.id.shape_14);
        this.shape15 = root.findViewById(R.id.shape_15);
    }

    /**
     * The returned object is the concrete binding that data binding registers for this layout id,
     * typed here as the abstract class.
     */
    @NonNull
    public static ActivityIconshapeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null binding component means the default component is used. With attachToRoot true and
        // a non-null root, the new tree is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_iconshape_layout, root, attachToRoot, null);
    }
}
