/*
 * Sends a picked color, or a billing query result, to the object stored in target. For a color
 * change, kind 1 gives the picture-effect settings screen a one-color gradient and reloads it. Any
 * other kind paints the clicked swatch, stores the color in the RGB light screen's colors array
 * and pushes that array to its renderer. The billing callback wraps the response and completes the
 * stored job.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetailsResult;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;

import java.util.List;
import java.util.Objects;

/**
 * kind picks the target type: 1 expects an EffectColorClickListener, and any other value a
 * ColorSlotClickListener. The billing callback always expects a CompletableJob.
 */
public final class SettingsColorListener implements ColorChangeListener, SkuDetailsResponseListener {
    public final int kind;
    public Object target;

    /**
     * This form leaves target null, so target has to be assigned before either callback runs.
     */
    public SettingsColorListener() {
        this.kind = 0;
    }

    public SettingsColorListener(int i, View.OnClickListener obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onColorChanged(int i) {
        switch (this.kind) {
            case 1:
                PictureEffectSettingActivity activity = ((EffectColorClickListener) this.target).owner.activity;
                // A gradient of just the picked color, for example new int[]{0xFFFF0000}, replaces
                // the previous gradient before startLoading runs.
                activity.gradient = new GradientColors(0, new int[]{i});
                activity.startLoading();
                return;
            default:
                ImageView imageView = (ImageView) ((ColorSlotClickListener) this.target).view;
                ColorDrawable colorDrawable = new ColorDrawable(i);
                imageView.setImageDrawable(colorDrawable);
                RGBLightSettingActivity rGBLightSettingActivity = (RGBLightSettingActivity) ((ColorSlotClickListener) this.target).host;
                int position = ((ColorSlotClickListener) this.target).position;
                rGBLightSettingActivity.colors[position] = i;
                // the first color is mirrored into the last slot
                if (position == 0) {
                    rGBLightSettingActivity.colors[rGBLightSettingActivity.colors.length - 1] = i;
                }
                rGBLightSettingActivity.lightView.getRenderer().setColors(rGBLightSettingActivity.colors);
                return;
        }
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List list) {
        AbstractJob job = (CompletableJob) this.target;
        SkuDetailsResult detailsResult = new SkuDetailsResult(Objects.requireNonNull(result), list);
        Object obj;
        // Loops only while tryComplete returns RESULT_RETRY, reading the job's current state again
        // on each attempt; any other result ends the loop.
        do {
            obj = job.tryComplete(AbstractJob.STATE.get(job), detailsResult);
        } while (obj != Symbols.RESULT_DONE && obj != Symbols.RESULT_PENDING && obj == Symbols.RESULT_RETRY);
    }
}
