package com.lib.liveeffect.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import unnamed.EffectConfig;

/** The view the RGB light is drawn in; its renderer holds the light's colours and border. */
public class RGBLightView extends View {
    private final RGBLightRenderer renderer = new RGBLightRenderer(this);

    public RGBLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RGBLightRenderer getRenderer() {
        return renderer;
    }

    /** On the home screen: while the RGB light is the effect chosen, it shows as its setting screen saved it. */
    public void showIfChosen() {
        Context context = getContext();
        setVisibility(TextUtils.equals(EffectConfig.getEffectName(context), "rgb_light") ? VISIBLE : GONE);
        renderer.setColors(EffectConfig.getRGBLightColors(context, RGBLightSettingActivity.COLORS));
        renderer.setBorder(EffectConfig.getRGBLightBorderWidth(context, 0), EffectConfig.getRGBLightBorderType(context));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderer.draw(canvas, getWidth(), getHeight());
    }
}
