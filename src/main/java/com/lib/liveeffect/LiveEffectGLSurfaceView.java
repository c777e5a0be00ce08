package com.lib.liveeffect;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.BaseEffect;
import unnamed.ParticleEffectRenderer;

/**
 * The transparent OpenGL surface a live effect is drawn on: its ParticleEffectRenderer draws the
 * effect's particles frame after frame. No effect, or "none", takes the surface off the screen.
 */
public class LiveEffectGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public BaseEffect effect;
    public final ParticleEffectRenderer renderer;

    public LiveEffectGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new ParticleEffectRenderer(context);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        setRenderer(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        renderer.initGlProgram();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        renderer.setViewSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        renderer.rebuildEffect();
    }

    /** The renderer builds the effect's particles on its next frame. */
    public void setEffect(BaseEffect effect) {
        this.effect = effect;
        renderer.setting = effect;
        renderer.needsRebuild = true;
        // a new effect shows on every page until the home screen's page says otherwise
        renderer.flipLeft = renderer.flipRight = false;
        setVisibility(effect == null || TextUtils.equals(effect.effectName, "none") ? GONE : VISIBLE);
    }

    /** The particles' clock and the sensor stop while paused; the clock goes on where it stopped. */
    @Override
    public void onPause() {
        super.onPause();
        renderer.resetStartTime();
        renderer.setSensorEnabled(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        renderer.requestTimeSync();
        renderer.setSensorEnabled(1);
    }

    /** Forgets the effect; the renderer frees its GL objects on the GL thread. */
    public void release() {
        effect = null;
        queueEvent(renderer::releaseGl);
    }
}
