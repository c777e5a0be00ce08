package unnamed;

/**
 * A picture disc: with no textures of its own it shows a gallery picture, which the renderer loads
 * once (needsTextureLoad). Its bounds follow the quad it is drawn as, so that a tap can find it.
 */
public final class DiscPictureParticle extends AnimatorBase {
    public boolean useGallery;
    public boolean needsTextureLoad;

    public DiscPictureParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }

    @Override
    public void updateFrame() {
        super.updateFrame();
        float halfWidth = viewWidth == 0 ? 0.0F : scale * getWidth() / viewWidth * aspectRatio;
        float halfHeight = viewHeight == 0 ? 0.0F : scale * getHeight() / viewHeight;
        // y up: the top is the larger value
        bounds.set(posX - halfWidth, posY + halfHeight, posX + halfWidth, posY - halfHeight);
    }
}
