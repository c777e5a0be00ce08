/*
 * Creates and destroys EGL contexts for a GLSurfaceView. It requests a specific client version
 * only when clientVersion is non-zero. Otherwise it passes no attribute list and EGL applies its
 * default.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class ContextFactory implements GLSurfaceView.EGLContextFactory {
    /**
     * Defaults to 0, which means no version is requested.
     */
    public int clientVersion;

    @Override
    public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        int[] attribList;
        EGLContext context;
        if (this.clientVersion != 0) {
            // EGL_CONTEXT_CLIENT_VERSION, version, EGL_NONE
            attribList = new int[]{12440, clientVersion, 12344};
        } else {
            attribList = null;
        }

        // EGL_NO_CONTEXT means the new context shares no objects with any other context.
        context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribList);
        return context;
    }

    @Override
    public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext eglContext) {
        egl.eglDestroyContext(display, eglContext);
    }

}
