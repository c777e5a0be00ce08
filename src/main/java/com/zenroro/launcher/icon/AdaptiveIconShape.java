/*
 * Holds a fixed set of shape constants, each carrying only its stored name. The constructor is
 * private, so these constants are the only instances. Because equals is not overridden, two
 * references are equal only when they are the same constant. toString gives back the stored name.
 */
package com.zenroro.launcher.icon;

/**
 * The icon shapes that the icon-shape setting can pick, by the names it stores
 * ("internal_icon_shape"). sNone stands for no shape.
 */
public final class AdaptiveIconShape {
    public static final AdaptiveIconShape sNone = new AdaptiveIconShape("none");
    public static final AdaptiveIconShape CIRCLE = new AdaptiveIconShape("circle");
    public static final AdaptiveIconShape SQUIRCLE = new AdaptiveIconShape("squircle");
    public static final AdaptiveIconShape ICON_SHAPE_ROUND_RECTANGLE = new AdaptiveIconShape("round_rectangle");
    /**
     * The stored text is "round_square", not the field's wording. Any code that maps stored
     * strings back to these constants must use the exact names given here.
     */
    public static final AdaptiveIconShape ROUNDED_SQUARE = new AdaptiveIconShape("round_square");
    public static final AdaptiveIconShape SQUARE = new AdaptiveIconShape("square");
    public static final AdaptiveIconShape ICON_SHAPE_HEXAGON = new AdaptiveIconShape("hexagon");
    public static final AdaptiveIconShape ICON_SHAPE_OCTAGON = new AdaptiveIconShape("octagon");
    public static final AdaptiveIconShape ICON_SHAPE_STAMP = new AdaptiveIconShape("stamp");
    public static final AdaptiveIconShape ICON_SHAPE_LEMON = new AdaptiveIconShape("lemon");
    public static final AdaptiveIconShape ICON_SHAPE_HEART = new AdaptiveIconShape("heart");
    public static final AdaptiveIconShape ICON_SHAPE_STAR = new AdaptiveIconShape("star");
    public static final AdaptiveIconShape ICON_SHAPE_HIVE = new AdaptiveIconShape("hive");
    public static final AdaptiveIconShape ICON_SHAPE_ROUND_PENTAGON = new AdaptiveIconShape("round_pentagon");
    public static final AdaptiveIconShape TEARDROP = new AdaptiveIconShape("teardrop");
    public static final AdaptiveIconShape ICON_SHAPE_AMBER = new AdaptiveIconShape("amber");
    /**
     * The numbered shapes store only their number in the name; for example, ICON_SHAPE_7 is
     * "shape7". The name says nothing about the outline the shape stands for.
     */
    public static final AdaptiveIconShape ICON_SHAPE_1 = new AdaptiveIconShape("shape1");
    public static final AdaptiveIconShape ICON_SHAPE_2 = new AdaptiveIconShape("shape2");
    public static final AdaptiveIconShape ICON_SHAPE_3 = new AdaptiveIconShape("shape3");
    public static final AdaptiveIconShape ICON_SHAPE_4 = new AdaptiveIconShape("shape4");
    public static final AdaptiveIconShape ICON_SHAPE_5 = new AdaptiveIconShape("shape5");
    public static final AdaptiveIconShape ICON_SHAPE_6 = new AdaptiveIconShape("shape6");
    public static final AdaptiveIconShape ICON_SHAPE_7 = new AdaptiveIconShape("shape7");
    public static final AdaptiveIconShape ICON_SHAPE_8 = new AdaptiveIconShape("shape8");
    public static final AdaptiveIconShape ICON_SHAPE_9 = new AdaptiveIconShape("shape9");
    public static final AdaptiveIconShape ICON_SHAPE_10 = new AdaptiveIconShape("shape10");
    public static final AdaptiveIconShape ICON_SHAPE_11 = new AdaptiveIconShape("shape11");
    public static final AdaptiveIconShape ICON_SHAPE_12 = new AdaptiveIconShape("shape12");
    public static final AdaptiveIconShape ICON_SHAPE_13 = new AdaptiveIconShape("shape13");
    public static final AdaptiveIconShape ICON_SHAPE_14 = new AdaptiveIconShape("shape14");
    public static final AdaptiveIconShape ICON_SHAPE_15 = new AdaptiveIconShape("shape15");

    /** The stored name of the shape. */
    public final String name;

    /**
     * The name is not checked. Each constant here passes a distinct, non-null literal, which keeps
     * the stored names unique.
     */
    private AdaptiveIconShape(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // String concatenation or String.valueOf on a shape therefore yields its stored name; for
        // example, SQUIRCLE gives "squircle".
        return name;
    }
}
