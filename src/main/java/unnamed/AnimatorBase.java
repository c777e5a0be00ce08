package unnamed;

import android.graphics.RectF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * One particle of a live-effect layer. Positions are in the renderer's units: x runs from
 * -width to width (width is the view's aspect ratio) and y from -height to height (height 1),
 * with y up.
 *
 * ParticleEffectRenderer drives it: on the first frame it sets the view size and calls
 * initialize(); whenever needsUpdate is set (at first, and again when shouldRestart() says so) it
 * runs the init sequence resetState, initSize, initPosition, initAlpha, computeRangeX,
 * computeRangeY, computeRangeZ, initRotation, initDurations, initInterpolators, initOffsets,
 * initAxes, initTransform, initFlags and resetMotion; then every frame it sets elapsed and
 * fraction from the clock and calls updateStart, updateEnd, updateSample and updateFrame. The
 * hooks that the subclasses override are called from those steps. The constructors call no
 * overridable method.
 */
public abstract class AnimatorBase {
    public static final Random RANDOM = new Random();
    public final Random random = RANDOM;

    public final int[] textures;
    public final int[] sizes;
    public final int[] heights;
    public int textureIndex;
    /** The kind given by a factory (0 when none): the subclasses call it phase or particleType. */
    public int phase;
    public int particleType;

    public int viewWidth;
    public int viewHeight;
    public float aspectRatio = 1.0F;
    public float width;
    public float height;
    public float areaWidth;
    public float areaHeight;
    public int tileWidth;
    public int tileHeight;
    public int tileGap;
    public int tileSize;
    public int segmentCount;
    public int particleSize;

    public boolean initialized;
    public boolean needsUpdate = true;
    public long startTime;
    public int elapsed;
    public int duration;
    public int lifetime;
    public int minDuration;
    public int maxDuration;
    public float fraction;
    public float progress;

    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float baseX;
    public float baseY;
    public float shiftX;
    public float shiftY;
    public float shiftRange;
    public float offsetX;
    public float offsetY;
    public float offsetScale = 1.0F;
    public float moveStartX;
    public float moveEndX;
    public float moveStartY;
    public float moveEndY;
    public float moveScale = 1.0F;
    public float trailX;
    public float trailY;
    public float trailStartX;
    public float trailStartY;
    public float trailAlpha;

    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float scaleStart = 1.0F;
    public float scaleEnd = 1.0F;
    public float scaleFactor = 1.0F;
    /** Start angle and turn over the particle's life, in degrees; spinAngle is the current one. */
    public float rotation;
    public float spin;
    public float spinAngle;
    public float alpha = 1.0F;
    public float opacity = 1.0F;

    /** What a frame draws: the centre, the size factor and the angle in spinAngle. */
    public float posX;
    public float posY;
    public float scale = 1.0F;

    /** Depth, and the depth and size a life runs between; the renderer draws smaller z first. */
    public float posZ;
    public float startZ;
    public float endZ;
    public float startScale = 1.0F;
    public float endScale = 1.0F;
    /** How far x, y, z and the size travel in one life (the renderer sets them). */
    public float rangeX;
    public float rangeY;
    public float rangeZ;
    public float rangeScale;
    /** A particle that turns the whole image (isRotating): its angles and their interpolator. */
    public float startAngle;
    public float endAngle;
    public float currentAngle;
    /** A static particle keeps its motion from one life to the next. */
    public boolean isStatic;
    public float nearClip;
    public float farClip;
    /** The time the renderer was paused at, while it shifts the particle's start. */
    public long syncTime;
    /** Page fades: 1 shown, 0 hidden, over 500 ms from fadeStartTime. */
    public float fadeProgress = 1.0F;
    public long fadeStartTime;
    public boolean fadingIn;
    public boolean fadingOut;
    /** The point (hasPivot) and the axis the particle turns spinAngle degrees about. */
    public float pivotX;
    public float pivotY;
    public float axisX;
    public float axisY;
    public float axisZ = 1.0F;
    /** Where the particle shows, for taps (y up: top above bottom); empty when it is not tappable. */
    public final RectF bounds = new RectF();

    public Interpolator xInterpolator = new LinearInterpolator();
    public Interpolator yInterpolator = xInterpolator;
    public Interpolator zInterpolator = xInterpolator;
    public Interpolator alphaInterpolator = xInterpolator;
    public Interpolator scaleInterpolator = xInterpolator;
    public Interpolator progressInterpolator = xInterpolator;
    public Interpolator rotationInterpolator = xInterpolator;
    public Interpolator translationInterpolator = xInterpolator;
    public Interpolator moveInterpolator = xInterpolator;
    public Interpolator interpolator = xInterpolator;

    /** textures are GL texture ids; sizes and heights the pixel size of each texture. */
    public AnimatorBase(int[] textures, int[] sizes, int[] heights) {
        this.textures = textures;
        this.sizes = sizes;
        this.heights = heights;
    }

    /** type is the factory's kind of particle; extra and flag are not used by these particles. */
    public AnimatorBase(int[] textures, int[] sizes, int[] heights, int type, int[] extra, boolean flag) {
        this(textures, sizes, heights);
        this.phase = type;
        this.particleType = type;
    }

    public static float randomInRange(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }

    public static float interpolate(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    public final float randomRange(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    // ---- sizes

    /** Drawn width in pixels: particleSize when an effect sets one, else the texture's width. */
    public int getWidth() {
        return particleSize > 0 ? particleSize : tileWidth;
    }

    public int getHeight() {
        if (particleSize > 0) {
            return tileWidth > 0 ? particleSize * tileHeight / tileWidth : particleSize;
        }
        return tileHeight;
    }

    public int horizontalExtent() {
        return getWidth();
    }

    public int verticalExtent() {
        return getHeight();
    }

    /** Pixels to x units: the view's width spans 2 * areaWidth. */
    public float horizontalOffset(int pixels) {
        return viewWidth == 0 ? 0.0F : pixels * 2.0F * areaWidth / viewWidth;
    }

    /** Pixels to y units: the view's height spans 2 * areaHeight. */
    public float verticalOffset(int pixels) {
        return viewHeight == 0 ? 0.0F : pixels * 2.0F * areaHeight / viewHeight;
    }

    /** How far along the view the particle is, in pixels. */
    public int currentStep() {
        return (int) (progress * viewWidth);
    }

    public float stepOffset(int step) {
        return horizontalOffset(step);
    }

    // ---- the renderer's steps

    /** First frame: the area from the view's aspect ratio, a texture and its tiles. */
    public void initialize() {
        width = areaWidth = aspectRatio;
        height = areaHeight = 1.0F;
        textureIndex = textures == null || textures.length == 0 ? 0 : random.nextInt(textures.length);
        if (sizes != null && textureIndex < sizes.length) {
            tileWidth = sizes[textureIndex];
        }
        if (heights != null && textureIndex < heights.length) {
            tileHeight = heights[textureIndex];
        }
        computeTiles();
        computeSegments();
    }

    public boolean shouldRestart() {
        return isLooping() && isFinished();
    }

    public void resetState() {
        resetPosition();
        resetScale();
        initScale();
        resetOpacity();
    }

    public void initAlpha() {
        opacity = 1.0F;
        randomizeProgress();
    }

    public void computeRangeX() {
        initVelocity();
    }

    public void computeRangeY() {
        initOffsetY();
    }

    public void computeRangeZ() {
    }

    public void initOffsets() {
        initAngle();
    }

    public void initAxes() {
        initMotion();
    }

    public void initTransform() {
        initStartState();
    }

    /** Picks this life's duration between minDuration and maxDuration. */
    public void initFlags() {
        duration = minDuration + (maxDuration > minDuration ? random.nextInt(maxDuration - minDuration + 1) : 0);
        lifetime = duration;
    }

    public void resetMotion() {
        elapsed = 0;
        fraction = 0.0F;
        progress = 0.0F;
        baseX = startX;
        baseY = startY;
    }

    public void updateStart() {
        progress = Math.min(1.0F, Math.max(0.0F, fraction));
    }

    public void updateEnd() {
        initScaleFactor();
        updateSpin();
    }

    public void updateSample() {
        updateProgress();
    }

    public void updateFrame() {
        updateOffset();
        float move = moveInterpolator.getInterpolation(progress);
        posX = baseX + offsetX + interpolate(moveStartX, moveEndX, move) * moveScale;
        posY = baseY + offsetY + interpolate(moveStartY, moveEndY, move) * moveScale;
        scale = scaleX * interpolate(scaleStart, scaleEnd, scaleInterpolator.getInterpolation(progress))
                * scaleFactor * offsetScale;
    }

    // ---- hooks

    /** The accelerometer's x, y, z; only particles that follow the tilt use them. */
    public void applyGravity(float[] gravity) {
    }

    public boolean hasPivot() {
        return false;
    }

    public boolean isFlippedX() {
        return false;
    }

    public boolean isFlippedY() {
        return false;
    }

    public boolean isRotating() {
        return false;
    }

    public boolean isLooping() {
        return true;
    }

    public boolean isExpired() {
        return elapsed >= lifetime;
    }

    public boolean isFinished() {
        return isExpired();
    }

    public boolean isReversed() {
        return false;
    }

    public boolean isSymmetric() {
        return false;
    }

    public boolean isMirrored() {
        return false;
    }

    public void resetPosition() {
        offsetX = 0.0F;
        offsetY = 0.0F;
        offsetScale = 1.0F;
    }

    public void resetScale() {
        scaleStart = 1.0F;
        scaleEnd = 1.0F;
    }

    public void resetOpacity() {
        alpha = randomRange(0.6F, 1.0F);
    }

    public void initScale() {
        scaleX = scaleY = randomRange(0.5F, 1.0F);
    }

    public void initSize() {
    }

    /** Default path: falls from above the top to below the bottom at a random x. */
    public void initPosition() {
        startX = endX = randomRange(-width, width);
        startY = height * 1.2F;
        endY = -height * 1.2F;
    }

    public void initVelocity() {
    }

    public void initOffsetY() {
    }

    public void initAngle() {
        shiftX = shiftY = 0.0F;
    }

    public void initMotion() {
        moveStartX = moveEndX = moveStartY = moveEndY = 0.0F;
        moveScale = 1.0F;
    }

    public void initRotation() {
        rotation = 0.0F;
        spin = randomRange(-180.0F, 180.0F);
    }

    public void initDurations() {
        minDuration = 3000;
        maxDuration = 8000;
    }

    public void initInterpolators() {
        xInterpolator = new LinearInterpolator();
        yInterpolator = xInterpolator;
        zInterpolator = xInterpolator;
        alphaInterpolator = xInterpolator;
        scaleInterpolator = xInterpolator;
        rotationInterpolator = xInterpolator;
        translationInterpolator = xInterpolator;
        moveInterpolator = xInterpolator;
        progressInterpolator = new ControlPointInterpolator(0.1F, 0.9F);
    }

    public void randomizeProgress() {
    }

    public void initStartState() {
    }

    public void computeTiles() {
    }

    public void computeSegments() {
    }

    public void initScaleFactor() {
        scaleFactor = 1.0F;
    }

    public void updateSpin() {
        spinAngle = rotation + spin * rotationInterpolator.getInterpolation(progress);
    }

    public void updateProgress() {
        opacity = progressInterpolator.getInterpolation(progress);
    }

    public void updateOffset() {
        baseX = interpolate(startX, endX, xInterpolator.getInterpolation(progress));
        baseY = interpolate(startY, endY, yInterpolator.getInterpolation(progress));
    }
}
