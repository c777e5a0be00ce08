/*
 * Runs one of several callbacks from a single class, where the integer kind chosen at construction
 * decides what invoke does with its argument and with the stored target object. Each case casts
 * the target and the argument to the types it expects, so a mismatched pair fails with a
 * ClassCastException at call time. Most cases update UI or state owned by the target and return
 * the unit singleton. Case 0 instead returns a display string, case 6 returns null, and the
 * default case returns the result of a library call.
 */
package unnamed;

import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.ListAdapter;

import com.iconlib.edit.studio.MainActivity;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.views.ColorGradientPickerLayout;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Action {
    // selects which action invoke performs
    public final int kind;
    public final Object target;

    /**
     * Builds a kind-5 handler: only the subscriber is kept, and the Token argument is not stored.
     */
    public ActionHandler(Subscriber subscriber, Token value) {
        this.kind = 5;
        this.target = subscriber;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        UnitObject unit = UnitObject.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Compares by reference, so only the target collection itself prints as "(this
                // Collection)". Every other element, including an equal but separate collection,
                // goes through String.valueOf.
                return value == (kotlin.collections.AbstractCollection) target
                        ? "(this Collection)"
                        : String.valueOf(value);
            case 1:
                ColorGradientPickerLayout colorGradientPickerLayout = (ColorGradientPickerLayout) target;
                int intValue = (Integer) value;
                GradientColors gradientColors = colorGradientPickerLayout.gradient;
                // Index 1 is the second gradient stop. Its swatch is rebuilt from the same array
                // slot, so the image and the preview both show the new color.
                gradientColors.colors[1] = intValue;
                LayoutBinding layoutBinding = colorGradientPickerLayout.binding;
                layoutBinding.getClass();
                layoutBinding.ivColor2.setImageDrawable(new ColorSwatchDrawable(colorGradientPickerLayout.getResources(), gradientColors.colors[1]));
                colorGradientPickerLayout.updatePreview();
                return unit;
            case 2:
                PickerDialog pickerDialog = (PickerDialog) target;
                DocumentFile selectedDir = (DocumentFile) value;
                // Calling getClass on a null selection throws NullPointerException before the
                // listener runs.
                selectedDir.getClass();
                Function1 onItemSelectListener = pickerDialog.onItemSelectListener;
                if (onItemSelectListener != null) {
                    // The listener runs first, then the toast, then the dismissal. The dialog's
                    // context is read through requireContext while the dialog is still attached.
                    onItemSelectListener.invoke(selectedDir);
                    Toast.makeText(pickerDialog.requireContext(), "Selected: " + selectedDir, Toast.LENGTH_SHORT).show();
                    pickerDialog.dismiss();
                    return unit;
                } else {
                    // A null listener goes to Checks.throwUninitialized, so no selection is delivered, shown or
                    // dismissed.
                    Checks.throwUninitialized("onItemSelectListener");
                    throw null;
                }
            case 3:
                IconPreviewFragment listHost = (IconPreviewFragment) target;
                List items = (List) value;
                ListAdapter listAdapter = listHost.adapter;
                // The list is only handed to an adapter that is already set; a null adapter goes
                // to Checks.throwUninitialized.
                if (listAdapter != null) {
                    listAdapter.submitList(items);
                    return unit;
                } else {
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
            case 4:
                MainActivity mainActivity = (MainActivity) target;
                int i2 = MainActivity.DEFAULT_VALUE;
                AppInfo2 app = (AppInfo2) value;
                app.getClass();
                // The selected app replaces the activity's current state value.
                mainActivity.appState.setValue(app);
                AppInfo2 currentApp = (AppInfo2) mainActivity.appState.getValue();
                return unit;
            case 5:
                Subscriber subscriber = (Subscriber) target;
                Throwable exception = (Throwable) value;
                // The subscriber is completed with null whatever the throwable holds.
                subscriber.complete(null);
                return unit;
            case 6:
                Holder holder = (Holder) target;
                GradientColors gradientColors2 = (GradientColors) value;
                PictureEffectSettingActivity pictureEffectSettingActivity = holder.parent.activity;
                // The new gradient is stored on the activity before startLoading runs, so loading
                // sees the new colors.
                pictureEffectSettingActivity.gradient = gradientColors2;
                pictureEffectSettingActivity.startLoading();
                return null;
            case 7:
                AdapterHolder adapterHolder = (AdapterHolder) target;
                List newItems = (List) value;
                Objects.toString(newItems);
                newItems.getClass();
                // The new items are placed after the holder's existing items, and the combined
                // list is submitted. For example, existing [a, b] plus new [c] submits [a, b, c].
                adapterHolder.adapter.submitList(CollectionUtils.plus(adapterHolder.items, newItems));
                return unit;
            default:
                // Any kind other than 0 to 7 forwards the target and the value to a static library
                // method and returns its result.
                return com.ironsource.sdk.controller.v.k((com.ironsource.sdk.controller.v) target, (com.ironsource.vh) value);
        }
    }

    /**
     * Keeps the target and the case number that invoke will switch on.
     */
    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
