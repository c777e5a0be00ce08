package com.lib.liveeffect.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/** The view the RGB light is drawn in; its renderer holds the light's colours and border. */
public class RGBLightView extends View {
    private final RGBLightRenderer renderer = new RGBLightRenderer(this);

    public RGBLightView(Context context) {
        super(context);
    }

    public RGBLightRenderer getRenderer() {
        return renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderer.draw(canvas, getWidth(), getHeight());
    }
}
