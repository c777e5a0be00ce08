package com.android.customization.model.color;

import android.content.Context;
import android.view.View;

import com.zenroro.launcher.heart.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import unnamed.ColorStyle;

/**
 * A colour choice of the colour section: its title, the overlay packages it applies (resMap),
 * whether it is the default, its colour style and the string naming that style.
 */
public abstract class ColorOption {
    public final String title;
    public final HashMap resMap;
    public final boolean isDefault;
    public final ColorStyle style;
    public final int styleResId;
    /** Ids of the swatch views in the option's tile. */
    protected int[] mPreviewColorIds = new int[0];
    /** The option's place among the options of its source. */
    public int index;

    public ColorOption(String title, HashMap resMap, boolean isDefault, ColorStyle style, int styleResId) {
        this.title = title;
        this.resMap = resMap;
        this.isDefault = isDefault;
        this.style = style;
        this.styleResId = styleResId;
    }

    /** Paints the option's swatches into its tile; an option without swatches names itself there. */
    public void bindThumbnailTile(View view) {
        view.setContentDescription(getContentDescription(view.getContext()));
    }

    /** Every option's tile is the colour option layout. */
    public int getLayoutResId() {
        return R.layout.color_option;
    }

    public CharSequence getContentDescription(Context context) {
        return styleResId != 0 ? title + ", " + context.getString(styleResId) : title;
    }

    /** The colours this option previews; null when it names none. */
    public unnamed.ColorPreviewInfo getPreviewInfo() {
        return null;
    }

    /** Where the option comes from: "preset" (shipped with the launcher) unless an option says otherwise. */
    public String getSource() {
        return "preset";
    }

    public int getIndex() {
        return index;
    }

    /** Whether the writer's colours hold an option of this one's source, index and style. */
    public boolean isActive(unnamed.ThemeColorWriter writer) {
        for (Object o : writer.options) {
            ColorOption option = (ColorOption) o;
            if (getSource().equals(option.getSource()) && getIndex() == option.getIndex() && getStyle() == option.getStyle()) {
                return true;
            }
        }
        return false;
    }

    public ColorStyle getStyle() {
        return style;
    }

    /**
     * The overlay packages the option applies, by category, as the provider stores them; the
     * default option applies none. With insertTimestamp the time of applying goes along.
     */
    public JSONObject getJsonPackages(boolean insertTimestamp) {
        JSONObject json = new JSONObject();
        if (!isDefault) {
            try {
                for (Object key : resMap.keySet()) {
                    json.put((String) key, resMap.get(key));
                }
                if (insertTimestamp) {
                    json.put("_applied_timestamp", System.currentTimeMillis());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
