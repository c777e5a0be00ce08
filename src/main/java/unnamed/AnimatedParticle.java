/*
 * Particle whose behaviour depends on a variant fixed by the constructor: the three-array
 * constructor gives variant 1, and the six-argument one gives variant 0. Every lifecycle hook
 * switches on that variant. Variant 1 mostly defers to AnimatorBase, adding fixed durations, unit
 * scale and a scale factor read from its own interpolator. Variant 0 branches again on the
 * inherited particleType. Type 0 particles fly off an edge with random spin. Type 1 particles stay
 * in place and are sized to three eighths of the smaller view side. Other types leave position,
 * size and duration fields as they were. All state lives in the inherited AnimatorBase fields that
 * these hooks write.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class AnimatedParticle extends AnimatorBase {
    /**
     * Stays null until initInterpolators runs. Variant 1 reads it on every initScaleFactor call,
     * while variant 0 reads it only in updateSpin for particleType 1.
     */
    public PiecewiseInterpolator interpolator;
    /**
     * Is 1 from the three-array constructor and 0 from the six-argument one. Every override below
     * switches on it.
     */
    public final int variant;

    public AnimatedParticle(int[] primary, int[] secondary, int[] tertiary) {
        // The base constructor calls no overridden method (the particle is initialized on its
        // first frame), so variant can be set after it
        super(primary, secondary, tertiary);
        this.variant = 1;
    }

    public AnimatedParticle(int[] primary, int[] secondary, int[] tertiary, int count, int[] extra, boolean flag) {
        super(primary, secondary, tertiary, count, extra, flag);
        this.variant = 0;
    }

    @Override
    public boolean shouldRestart() {
        // Variant 0 restarts only particles of type 1, and variant 1 uses the base rule.
        switch (this.variant) {
            case 0:
                return particleType == 1;
            default:
                return super.shouldRestart();
        }
    }

    @Override
    public boolean isLooping() {
        switch (this.variant) {
            case 0:
                return true;
            default:
                return super.isLooping();
        }
    }

    @Override
    public final boolean isExpired() {
        // Variant 0 counts elapsed equal to lifetime as expired, while variant 1 needs elapsed
        // strictly past lifetime.
        switch (this.variant) {
            case 0:
                return elapsed >= lifetime;
            default:
                return elapsed > lifetime;
        }
    }

    @Override
    public void resetPosition() {
        switch (this.variant) {
            case 0:
                // Variant 0 replaces the base reset with a zero offset and an identity scale.
                offsetX = 0.0F;
                offsetY = 0.0F;
                offsetScale = 1.0F;
                break;
            default:
                super.resetPosition();
        }
    }

    @Override
    public final void initVelocity() {
        switch (this.variant) {
            case 0:
                int phaseType = particleType;
                // Type 1 gets the same start and end point, so it never travels. Type 0 moves from
                // an offset start to a point past the right or bottom edge. Any other type keeps
                // its previous start and end.
                if (phaseType != 0) {
                    if (phaseType == 1) {
                        startX = endX = -areaWidth + horizontalOffset(horizontalExtent());
                        startY = endY = -areaHeight + verticalOffset(verticalExtent());
                    }
                } else {
                    // Example: a 1080 by 1920 view gives d = 1080 * 3 / 8 = 405.
                    float d = Math.min(viewWidth, viewHeight) * 3.0F / 8.0F;
                    int sizeStep = sizes[1];
                    startX = -areaWidth + horizontalOffset((int) d);
                    // The vertical offset is multiplied by 2.0 * 0.8 = 1.6. The division and
                    // multiplication by sizeStep are done in float, so the argument is d again, up
                    // to rounding, before truncation to int.
                    startY = -areaHeight + verticalOffset((int) (d / sizeStep * sizeStep)) * 2.0F * 0.8F;

                    // A coin flip picks the exit edge. The end lands at 1.1 times the area size on
                    // the chosen axis, which is just past that edge, while the other axis is drawn
                    // from a random fraction.
                    if (RANDOM.nextBoolean()) {
                        endX = areaWidth * 1.1F;
                        endY = NumberUtils.scaleDivideAdd(RANDOM.nextFloat(), areaHeight, 4.0F, areaHeight * 3.0F / 4.0F);
                    } else {
                        endX = NumberUtils.scaleDivideAdd(RANDOM.nextFloat(), areaWidth, 4.0F, areaWidth * 3.0F / 4.0F);
                        endY = areaHeight * 1.1F;
                    }
                }

                break;
            default:
                // Variant 1 also places the particle at a single random point with start equal to
                // end.
                startX = endX = AttributeOperators.randomOffset(RANDOM, 2.0F, 1.0F) * areaWidth;
                startY = endY = AnimatorBase.randomInRange(0.0F, areaHeight);
        }
    }

    @Override
    public void initSize() {
        switch (this.variant) {
            case 0:
                int phaseType = particleType;
                if (phaseType != 0) {
                    if (phaseType == 1) {
                        // With a 1080 by 1920 view, type 1 gets 405 and type 0 gets 1080 / 12 =
                        // 90.
                        particleSize = (int) (Math.min(viewWidth, viewHeight) * 3.0F / 8.0F);
                    }
                } else {
                    particleSize = (int) (Math.min(viewWidth, viewHeight) / 12.0F);
                }

                break;
            // Variant 1 keeps whatever particleSize the base set.
            default:
        }
    }

    @Override
    public void initRotation() {
        switch (this.variant) {
            case 0:
                if (particleType == 0) {
                    rotation = 0.0F;
                    // nextFloat is below 1, so spin lies in [0, 1800): up to five full turns.
                    spin = RANDOM.nextFloat() * 360.0F * 5.0F;
                }

                break;
            default:
                super.initRotation();
        }
    }

    @Override
    public final void resetScale() {
        switch (this.variant) {
            // Variant 0 leaves scaleStart and scaleEnd untouched, while variant 1 pins both to 1.
            case 0:
                break;
            default:
                scaleEnd = 1.0F;
                scaleStart = 1.0F;
        }
    }

    @Override
    public void initMotion() {
        switch (this.variant) {
            case 0:
                if (particleType == 1) {
                    moveEndX = 0.0F;
                    moveStartX = 0.0F;
                    // The chained assignment gives start and end the same value, so type 1 has no
                    // movement of its own.
                    moveStartY = moveEndY = -verticalOffset(verticalExtent());
                    moveScale = 1.0F;
                }

                break;
            default:
        }
    }

    @Override
    public final void resetOpacity() {
        // Both variants end with alpha at 1.0.
        switch (this.variant) {
            case 0:
                alpha = 1.0F;
                break;
            default:
                alpha = 1.0F;
        }
    }

    @Override
    public final void initInterpolators() {
        switch (this.variant) {
            case 0:
                alphaInterpolator = new LinearInterpolator();
                scaleInterpolator = new LinearInterpolator();
                rotationInterpolator = new LinearInterpolator();
                translationInterpolator = new LinearInterpolator();
                moveInterpolator = new ControlPointInterpolator(0.125F);
                // interpolator must be set before initScaleFactor or updateSpin reads it.
                // Variant 0 decelerates in its first segment and accelerates-decelerates in its
                // second.
                interpolator = new PiecewiseInterpolator(0.0F, 1.0F, 0.0F);
                interpolator.setSegment(new DecelerateInterpolator(), 0);
                interpolator.setSegment(new AccelerateDecelerateInterpolator(), 1);
                break;
            default:
                super.initInterpolators();
                // Variant 1 keeps the base interpolators and adds its own four-point piecewise
                // curve.
                interpolator = new PiecewiseInterpolator(0.0F, 1.0F, 0.5F, 0.0F);
        }
    }

    @Override
    public final void initDurations() {
        switch (this.variant) {
            case 0:
                int phaseType = particleType;
                if (phaseType != 0) {
                    if (phaseType == 1) {
                        // Min equals max, so type 1 always gets 10000. Type 0 ranges from 10000 to
                        // 18000, and variant 1 from 3000 to 8000.
                        minDuration = 10000;
                        maxDuration = 10000;
                    }
                } else {
                    minDuration = 10000;
                    maxDuration = 18000;
                }

                break;
            default:
                minDuration = 3000;
                maxDuration = 8000;
        }
    }

    @Override
    public final void initScaleFactor() {
        switch (this.variant) {
            case 0:
                // Variant 0 keeps the scale constant, while variant 1 follows the curve at the
                // current progress.
                scaleFactor = 1.0F;
                break;
            default:
                scaleFactor = interpolator.getInterpolation(progress);
        }
    }

    @Override
    public final void updateSpin() {
        switch (this.variant) {
            case 0:
                int phaseType = particleType;
                if (phaseType != 0) {
                    if (phaseType == 1) {
                        // Example: an interpolated value of 0.5 gives a spinAngle of 5.0. Type 0
                        // uses the base spin update, and any other type leaves spinAngle
                        // unchanged.
                        spinAngle = interpolator.getInterpolation(progress) * 10.0F;
                    }
                } else {
                    super.updateSpin();
                }

                break;
            default:
        }
    }

    private final void skipUpdate() {
    }

    private final void skipReset() {
    }
}
