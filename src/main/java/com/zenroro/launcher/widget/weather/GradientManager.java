package com.zenroro.launcher.widget.weather;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;

import java.util.Random;

/**
 * Random gradient pieces for the 3D clock's text, over a text of the given size.
 */
public class GradientManager {
    private static final Random RANDOM = new Random();

    private final Context mContext;
    private final Point mSize;

    public GradientManager(Context context, Point size) {
        mContext = context;
        mSize = size;
    }

    /** CLAMP, MIRROR or REPEAT, at random. */
    public static Shader.TileMode getRandomShaderTileMode() {
        Shader.TileMode[] modes = Shader.TileMode.values();
        return modes[RANDOM.nextInt(modes.length)];
    }

    /** A bright, fully saturated colour of random hue. */
    public static int getRandomHSVColor() {
        return Color.HSVToColor(new float[]{RANDOM.nextInt(360), 1f, 1f});
    }
}
