/*
 * Creates three frame buffers of the same size from one builder, each with a half-float RGBA color
 * texture. Each buffer is cleared to opaque green, so none starts with undefined contents. index
 * starts at 0, and dispose releases all three buffers.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.GLFrameBuffer;
import com.badlogic.gdx.utils.Disposable;

public final class TripleFrameBuffer implements Disposable {
    public final FrameBuffer[] buffers = new FrameBuffer[3];
    public final GLFrameBuffer.FrameBufferBuilder builder;
    public int index = 0;

    public TripleFrameBuffer(int width, int height) {
        builder = new GLFrameBuffer.FrameBufferBuilder(width, height);
        builder.addColorTextureAttachment(GL30.GL_RGBA16F, GL20.GL_RGBA, GL20.GL_FLOAT); // Use RGBA16F

        for (int i = 0; i < 3; i++) {
            buffers[i] = builder.build();
            // begin binds this buffer so the clear lands in its texture; end restores the previous
            // render target before the next buffer is built.
            buffers[i].begin();
            Gdx.gl20.glClearColor(0, 1, 0, 1);
            Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
            buffers[i].end();
        }
    }

    @Override
    public void dispose() {
        for (FrameBuffer b : buffers) b.dispose();
    }
}
