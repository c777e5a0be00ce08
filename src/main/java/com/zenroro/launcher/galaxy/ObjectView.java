/*
 * Base view for page objects that switches drawing on when constructed; draw and onMeasure only
 * delegate to View, and onMeasure is final so subclasses keep the default measuring.
 */
package com.zenroro.launcher.galaxy;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ObjectView extends View {

    public ObjectView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ObjectView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }
}
