/*
 * Writes the chosen icon shapes into a content provider row as a single name string. A lazily
 * created singleton holds the application context and a MixedCallbackHolder; that holder's first
 * element is used as the Context and its second as the URI builder. A preview flag picks which key
 * the write goes to. updateShapeNames joins the shapes' strings and reports through ResultCallback
 * whether exactly one row was updated.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.shape.IconShapeOption;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconShapeNameStore implements OptionManager {
    public static IconShapeNameStore instance;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean preview = false;
    public final MixedCallbackHolder dataSource;
    public final Context context;
    public final ContentResolver resolver;

    public IconShapeNameStore(Context context, MixedCallbackHolder iconDecorator, ContentResolver contentResolver) {
        this.dataSource = iconDecorator;
        this.context = context;
        this.resolver = contentResolver;
    }

    /**
     * Created lazily on first use, from the first caller's application context. Later calls return
     * that same instance whatever context they pass.
     */
    public static IconShapeNameStore getInstance(Context context) {
        if (instance == null) {
            Context inst = context.getApplicationContext();
            Object iconDecoratorUris = MixedCallbackHolder.sharedInstance;
            inst.getString(R.string.grid_control_metadata_name);
            MixedCallbackHolder decorator = new MixedCallbackHolder(inst, 8);
            ContentResolver contentResolver = inst.getContentResolver();
            instance = new IconShapeNameStore(inst, decorator, contentResolver);
        }
        return instance;
    }

    public final void updateShapeNames(ArrayList shapeList, final ResultCallback callback) {
        final StringBuffer nameStr = new StringBuffer();
        // The separator goes only between items, so shapes "a", "b", "c" give "a;b;c". An empty
        // list writes an empty name.
        for (int i = 0; i < shapeList.size(); i++) {
            nameStr.append(((IconShapeOption)shapeList.get(i)).shapeString);
            if (i != shapeList.size() - 1) {
                nameStr.append(";");
            }
        }
        // When preview is true the write goes to the "icon_shape_name_preview" URI, otherwise to
        // "icon_shape_name".
        final boolean currentMode = this.preview;
        final ContentValues values = new ContentValues();
        values.put("name", nameStr.toString());
        // Success needs an update count of exactly 1. Zero rows and more than one row both call
        // onError with a null cause. The update runs on the caller's thread.
        if (((Context) this.dataSource.first).getContentResolver().update(((IconDecoratorUris) this.dataSource.second).getUri(currentMode ? "icon_shape_name_preview" : "icon_shape_name"), values, null, null) == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }
}
