package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import com.renmeria.RenmeRiaEdit;

import java.util.ArrayList;

/**
 * The preferences the theme picker keeps its choices in.
 */
public final class ColorPrefs implements View.OnClickListener {
    public final Object prefs;
    public final int kind;
    /** For decoding an asset's region: who gets the cropped bitmap, the asset and the region. */
    public Object callback;
    public Object asset;
    public Object cropRect;
    /** Kind 3: the sticker editor's live stickers of a category; a tap puts one on the canvas. */
    public RenmeRiaEdit edit;
    public ArrayList<ImageItem> items;
    public Boolean isLive;

    public ColorPrefs(Context context, int kind) {
        this.kind = kind;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public ColorPrefs(RenmeRiaEdit edit, int kind, ArrayList<ImageItem> items, Boolean isLive) {
        this(edit, kind);
        this.edit = edit;
        this.items = items;
        this.isLive = isLive;
    }

    @Override
    public void onClick(View view) {
        EditorHelper.addPickedSticker(edit, items.get((Integer) view.getTag()), isLive);
    }

    /** Whether the themed (custom coloured) icons were last turned on here. */
    public boolean isCustomized() {
        return ((android.content.SharedPreferences) prefs).getBoolean("themepicker_themed_icon_enabled", false);
    }
}
