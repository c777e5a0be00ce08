/*
 * Configures one animated tile effect: the final variant field, and for variant 7 also the
 * inherited phase, picks how each overridden hook of AnimatorBase sets the shared inherited state.
 * That state includes rotation and spin, start and end positions, scale, interpolators, durations,
 * opacity and finish tests. Most hooks handle the variants they list and pass any other variant to
 * the base implementation. randomizeProgress, initStartState, computeTiles, computeSegments and
 * initDurations never call the base, so unlisted variants get no work there. Hooks also feed one
 * another: variant 7's end point reads scaleX, and updateProgress reads the progressInterpolator
 * chosen in initInterpolators.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class RotatingTileEffect extends AnimatorBase {
    /**
     * Fixed at construction and read by every overridden hook; the switches list values 0 to 7.
     */
    public final int variant;

    // Variant 7: its behaviour is chosen by the phase.
    public RotatingTileEffect(int[] xs, int[] ys, int[] zs, int index, int[] extra, boolean flag) {
        // Forwards the arrays and flag to the six-argument base constructor, then fixes variant at
        // 7 so every hook takes its phase-dependent branch.
        super(xs, ys, zs, index, extra, flag);
        variant = 7;
    }

    /**
     * Lets the caller choose the variant; a value no switch lists gets base behaviour where a hook
     * calls super and nothing where it does not.
     */
    public RotatingTileEffect(int variant, int[] xs, int[] ys, int[] zs) {
        super(xs, ys, zs);
        this.variant = variant;
    }

    @Override
    public void initRotation() {
        // Variant 0 returns without touching rotation or spin and skips the base. Variant 3 sets
        // only rotation, so spin keeps whatever value it already had.
        switch (variant) {
            case 0:
                return;
            case 1:
                rotation = 0;
                // A uniform value in [0,1) is mapped to [-1,1) and scaled by 720, so spin lies in
                // [-720,720); a draw of 0.75 gives 0.5 × 720 = 360.
                spin = (random.nextFloat() * 2.0F - 1.0F) * 360.0F * 2.0F;
                return;
            case 2:
                rotation = 0;
                // Spin here is never negative, in [0,1800); a draw of 0.2 gives 360.
                spin = (random.nextFloat() * 360.0F) * 5.0F;
                return;
            case 5:
                rotation = randomRange(-360.0F, 360.0F);
                spin = randomRange(-360.0F, 360.0F);
                return;
            case 4:
                rotation = 0;
                spin = 0;
                return;
            case 3:
                rotation = -5.0F;
                return;
            case 7:
                // A phase other than 0 or 1 sets nothing and still returns without reaching the
                // base.
                if (phase == 0) {
                    rotation = 0;
                    float direction = random.nextFloat() * 2.0F - 1.0F;
                    float totalRotations = 2.0F;
                    float degreesPerRevolution = 360.0F;
                    // A direction of -0.5 gives -0.5 × 2 × 360 = -360, so spin covers both senses.
                    spin = direction * totalRotations * degreesPerRevolution;
                } else if (phase == 1) {
                    rotation = 0;
                    spin = -360.0F;
                }
                return;
        }
        // Reached by variant 6 and by any variant not listed above.
        super.initRotation();
    }

    @Override
    public void initPosition() {
        switch (variant) {
            case 1: {
                // One coin decides which coordinate is pinned to an edge: when true, x is fixed at
                // -width and y is randomised; when false, y is fixed at height and x is
                // randomised.
                boolean startOnEdge = random.nextBoolean();
                float startX;
                if (startOnEdge) {
                    startX = -width;
                } else {
                    float fraction = random.nextFloat();
                    startX = Interpolations.randomOvershoot(width, 3.0F, 4.0F, fraction * -width / 4.0F);
                }
                this.startX = startX;
                float startY;
                if (!startOnEdge) {
                    startY = height;
                } else {
                    float fraction = random.nextFloat();
                    startY = Interpolations.randomLerp(height, 3.0F, 4.0F, fraction * height / 4.0F);
                }
                this.startY = startY;
                // A second, independent coin does the same for the end point, pinning x at 1.2 ×
                // width or y at -1.2 × height.
                boolean endOnEdge = random.nextBoolean();
                float endX;
                if (endOnEdge) {
                    endX = width * 1.2F;
                } else {
                    float fraction = random.nextFloat();
                    endX = Interpolations.randomLerp(width, 3.0F, 4.0F, fraction * width / 4.0F);
                }
                this.endX = endX;
                float endY;
                if (!endOnEdge) {
                    endY = -height * 1.2F;
                } else {
                    // The fraction is negated, so the last argument falls in (-height/4, 0].
                    float fraction = -random.nextFloat();
                    endY = Interpolations.randomOvershoot(height, 3.0F, 4.0F, fraction * height / 4.0F);
                }
                this.endY = endY;
                return;
            }

            case 2:
                // Starts between -1.2 and -1.1 widths on x and within a quarter height of zero on
                // y.
                this.startX = randomRange(-1.2F * width, -1.1F * width);
                this.startY = randomRange(-height / 4.0F, height / 4.0F);
                // The coin picks the end: x fixed at 1.1 × width with a randomised y, or y fixed
                // at 1.1 × height with a randomised x.
                boolean builtLeft = random.nextBoolean();
                if (builtLeft) {
                    this.endX = 1.1F * width;
                    this.endY = Interpolations.randomLerp(random.nextFloat(), height, 4.0F, 3 * height / 4.0F);
                } else {
                    this.endX = Interpolations.randomLerp(random.nextFloat(), width, 4.0F, 3 * width / 4.0F);
                    this.endY = 1.1F * height;
                }
                return;

            case 4:
                // endX copies startX, so the tile moves only vertically, from 1.5 heights to -1
                // height; shiftY copies shiftX, so both shifts are equal.
                this.startX = randomRange(-width, width);
                this.endX = this.startX;
                this.startY = height * 1.5F;
                this.endY = -height;
                this.shiftX = randomRange(0, shiftRange);
                this.shiftY = this.shiftX;
                return;

            case 5:
                // Starts below-left and ends nearer the origin; the bounds are given as multiples
                // of width and height.
                this.startX = randomRange(-1.5F * width, -0.4F * width);
                this.endX = randomRange(-0.5F * width, 0);
                this.startY = randomRange(1.2F * height, 1.3F * height);
                this.endY = randomRange(0, 0.6F * height);
                return;

            case 7:
                if (phase == 0) {
                    // Fly out from the centre in a random direction, past the diagonal.
                    this.startX = 0;
                    this.startY = 0;
                    // The angle is drawn in degrees and converted to radians. Sine drives x and
                    // cosine drives y, so a draw of 0.25 (90°) ends at x = radius, y ≈ 0.
                    float angle = (float) (random.nextFloat() * 360.0F * Math.PI / 180.0F);
                    float diagonal = (float) Math.hypot(width, height);
                    // Reads scaleX, so the result depends on the scale already set (initScale
                    // phase 0). With width 300 and height 400 the diagonal is 500, and a scaleX of
                    // 0.4 gives a radius of 300.
                    float radius = diagonal * scaleX * 1.5F;
                    this.endX = this.startX + (float) (radius * Math.sin(angle));
                    this.endY = this.startY + (float) (radius * Math.cos(angle));
                } else if (phase == 1) {
                    // Phase 1 pins both ends to the origin, so the tile does not travel.
                    this.startX = 0;
                    this.startY = 0;
                    this.endX = 0;
                    this.endY = 0;
                }
                return;
        }
        // Reached by variants 0, 3, 6 and any unlisted variant.
        super.initPosition();
    }

    @Override
    public void initScale() {
        // Variants 1 and 2 return without setting scale and without calling the base, so scale
        // keeps its prior value. The chained assignments keep scaleX and scaleY equal.
        switch (variant) {
            case 1:
            case 2:
                return;
            case 4:
                scaleY = scaleX = 1;
                return;
            case 6:
                scaleX = (scaleY = 1.5F);
                return;
            case 7:
                if (phase == 0) {
                    scaleX = (scaleY = Interpolations.randomScale(random, 0.3F, 0.2F));
                } else if (phase == 1) {
                    scaleX = (scaleY = 1);
                }
                return;
            case 0:
                scaleX = (scaleY = Interpolations.randomScale(random, 0.6F, 0.5F));
                return;
        }
        // Reached by variants 3 and 5 and any unlisted variant.
        super.initScale();
    }

    @Override
    public void initVelocity() {
        // For variants 0 and 6 this hook sets horizontal placement rather than a speed. endX is
        // derived from the startX written just before, so those two lines must stay in order; the
        // two variants differ only in the factor 2 versus 6.
        switch (variant) {
            case 0:
                this.startX = (MotionMath.randomSpread(random, 2.0F, 1.0F) * width);
                this.endX = (Interpolations.randomLerp(MotionMath.randomSpread(random, 2.0F, 1.0F), width, 2.0F, this.startX));
                return;
            case 6:
                this.startX = (MotionMath.randomSpread(random, 2.0F, 1.0F) * width);
                this.endX = (Interpolations.randomLerp(MotionMath.randomSpread(random, 2.0F, 1.0F), width, 6.0F, this.startX));
                return;
        }
        super.initVelocity();
    }

    @Override
    public void initOffsetY() {
        // Variant 0 spans from one height above zero to 1.1 heights.
        switch (variant) {
            case 0:
                this.startY = (-height);
                this.endY = (1.1F * height);
                return;
        }
        super.initOffsetY();
    }

    @Override
    public void initAngle() {
        // Variants 6 and 0 behave identically: one random shift in [0, shiftRange] used for both
        // axes.
        switch (variant) {
            case 6:
                this.shiftX = randomRange(0, shiftRange);
                this.shiftY = this.shiftX;
                return;
            case 0:
                this.shiftX = randomRange(0, shiftRange);
                this.shiftY = this.shiftX;
                return;
        }
        super.initAngle();
    }

    @Override
    public final void initInterpolators() {
        // Several cases assign one interpolator instance to many channels; in variant 2, x, y,
        // alpha and scale all share a single LinearInterpolator. Variants 2, 3, 4 and 6 never set
        // progressInterpolator, so it keeps its earlier value.
        switch (variant) {
            case 1:
                this.xInterpolator = new LinearInterpolator();
                this.yInterpolator = new LinearInterpolator();
                this.alphaInterpolator = new LinearInterpolator();
                this.scaleInterpolator = new LinearInterpolator();
                this.progressInterpolator = new ControlPointInterpolator(0.16666667F, 1.0F);
                return;
            case 2:
                this.xInterpolator = (new LinearInterpolator());
                this.yInterpolator = xInterpolator;
                this.alphaInterpolator = xInterpolator;
                this.scaleInterpolator = xInterpolator;
                return;
            case 4:
                this.yInterpolator = (new AccelerateInterpolator(2.0F));
                this.xInterpolator = (new LinearInterpolator());
                this.zInterpolator = this.xInterpolator;
                this.alphaInterpolator = this.xInterpolator;
                this.scaleInterpolator = this.xInterpolator;
                return;
            case 5:
                this.xInterpolator = new AccelerateInterpolator(2.0F);
                this.yInterpolator = this.xInterpolator;
                this.zInterpolator = this.xInterpolator;
                this.alphaInterpolator = this.xInterpolator;
                this.progressInterpolator = new ControlPointInterpolator(0.0F, 0.9F);
                this.scaleInterpolator = new LinearInterpolator();
                return;
            case 6:
                this.yInterpolator = new LinearInterpolator();
                this.xInterpolator = new LinearInterpolator();
                this.zInterpolator = this.xInterpolator;
                this.alphaInterpolator = new AccelerateDecelerateInterpolator();
                this.scaleInterpolator = new LinearInterpolator();
                return;
            case 3:
                this.xInterpolator = new LinearInterpolator();
                this.yInterpolator = new PiecewiseInterpolator(0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F);
                this.zInterpolator = this.xInterpolator;
                this.alphaInterpolator = this.xInterpolator;
                this.scaleInterpolator = new PiecewiseInterpolator(0.0F, 1.0F, 0.0F, 1.0F, 0.0F);
                return;
            case 0:
                this.alphaInterpolator = (new LinearInterpolator());
                this.scaleInterpolator = alphaInterpolator;
                this.zInterpolator = alphaInterpolator;
                this.yInterpolator = alphaInterpolator;
                this.xInterpolator = alphaInterpolator;
                this.progressInterpolator = new ControlPointInterpolator(0.125F, 1.0F);
                return;
        }
        // Variant 7 and unlisted variants take the base interpolators, then the base's progress
        // interpolator is replaced by the line below.
        super.initInterpolators();
        this.progressInterpolator = new ControlPointInterpolator(0.0F, 0.125F);
    }

    @Override
    public final void initDurations() {
        // Never calls the base. The default branch serves variant 7 and any unlisted variant; a
        // phase other than 0 or 1 leaves both durations unchanged.
        switch (variant) {
            case 1:
                this.minDuration = 8000;
                this.maxDuration = 16000;
                return;
            case 2:
                this.minDuration = 10000;
                this.maxDuration = 18000;
                return;
            case 4:
                this.minDuration = 2000;
                this.maxDuration = 5000;
                return;
            case 5:
                this.maxDuration = 8000;
                this.minDuration = 3000;
                return;
            case 6:
                this.minDuration = 5000;
                this.maxDuration = 11000;
                return;
            case 3:
                this.maxDuration = 10000;
                this.minDuration = 8000;
                return;
            case 0:
                this.minDuration = 8000;
                this.maxDuration = 16000;
                return;
            default:
                if (phase == 0) {
                    this.minDuration = 8000;
                    this.maxDuration = 16000;
                } else if (phase == 1) {
                    // Minimum and maximum are equal, so phase 1 has no spread in duration.
                    this.maxDuration = 20000;
                    this.minDuration = 20000;
                }
                return;
        }
    }

    @Override
    public boolean isReversed() {
        // Only variant 3 forces reversal.
        switch (variant) {
            case 3:
                return true;
        }
        return super.isReversed();
    }

    @Override
    public boolean isSymmetric() {
        // For variant 7, symmetry and mirroring in the next method are opposite: phase 1 is
        // symmetric, phase 0 is mirrored, and any other phase is neither.
        switch (variant) {
            case 2:
            case 1:
                return true;
            case 7:
                return phase == 1;
        }
        return super.isSymmetric();
    }

    @Override
    public boolean isMirrored() {
        switch (variant) {
            case 7:
                return phase == 0;
        }
        return super.isMirrored();
    }

    @Override
    public final boolean isFinished() {
        // The comparisons differ: with duration 5000 and elapsed 5000, variants 1, 2 and 4 are
        // finished while 0, 3 and 5 need one more tick. Variant 6 ignores time and ends once baseY
        // passes below -height or alpha reaches zero.
        switch (variant) {
            case 1:
                return elapsed >= duration;
            case 2:
                return elapsed >= duration;
            case 5:
                return elapsed > duration;
            case 4:
                return elapsed >= duration;
            case 3:
                return elapsed > duration;
            case 0:
                return elapsed > duration;
            case 6:
                return baseY < -height || alpha <= 0.0F;
        }
        return elapsed >= duration;
    }

    @Override
    public void randomizeProgress() {
        // Only variant 4 acts, drawing a starting opacity between 0.3 and 1. Its updateProgress
        // branch leaves opacity alone, so this value persists.
        switch (variant) {
            case 4:
                opacity = randomRange(0.3F, 1.0F);
                return;
        }
    }

    @Override
    public void initStartState() {
        switch (variant) {
            case 3:
                // The trail starts at the negated offset of the current step, and its start values
                // are copied from the current ones.
                trailX = (-stepOffset(currentStep()));
                this.trailStartX = trailX;
                // Multiplying by 1.0F first forces float division, so an extent of 900 over a tile
                // height of 200 gives 4.5.
                trailY = (verticalExtent() * 1.0F / tileHeight);
                this.trailStartY = trailY;
                this.trailAlpha = 1.0F;
                return;
        }
    }

    @Override
    public void computeTiles() {
        switch (variant) {
            case 7:
                if (phase == 0) {
                    // Only variant 7 phase 0 sets these. The gap is half the size, and the int
                    // casts truncate: a tileWidth of 120 gives a gap of 10 and a size of 20.
                    this.tileGap = ((int) (tileWidth / 12.0F));
                    this.tileSize = ((int) (tileWidth / 6.0F));
                }
                return;
        }
    }

    @Override
    public void computeSegments() {
        switch (variant) {
            case 1:
                // Uses the smaller tile side; a 100 × 60 tile gives 15 segments here and 5 for
                // variant 2.
                this.segmentCount = ((int) (Math.min(tileWidth, tileHeight) / 4.0F));
                return;
            case 2:
                this.segmentCount = ((int) (Math.min(tileWidth, tileHeight) / 12.0F));
                return;
            case 7:
                if (phase == 1) {
                    // A tileWidth of 100 gives 33, since the cast truncates 33.3.
                    this.segmentCount = ((int) (tileWidth / 3.0F));
                }
                return;
        }
    }

    @Override
    public void updateSpin() {
        switch (variant) {
            case 3:
                // Variant 3 scales its fixed rotation of -5 by the scale interpolator, so the tilt
                // follows the same curve as scale.
                spinAngle = (rotation * scaleInterpolator.getInterpolation(progress));
                return;
            case 0:
                spinAngle = (0);
                return;
        }
        super.updateSpin();
    }

    @Override
    public void updateProgress() {
        // Variants 0, 1, 5 and variant 7 phase 0 derive opacity from the progress interpolator
        // chosen in initInterpolators; variant 7 gets the one set after the base call there.
        switch (variant) {
            case 0:
                opacity = (progressInterpolator.getInterpolation(progress));
                return;
            case 1:
                opacity = (progressInterpolator.getInterpolation(progress));
                return;
            case 5:
                opacity = (progressInterpolator.getInterpolation(progress));
                return;
            case 4:
                return;
            case 2:
                opacity = 1.0F;
                return;
            case 7:
                if (phase == 0) {
                    opacity = (progressInterpolator.getInterpolation(progress));
                } else if (phase == 1) {
                    // Phase 1 stays fully opaque for its whole run.
                    opacity = (1);
                }
                return;
        }
        super.updateProgress();
    }

    @Override
    public void updateOffset() {
        switch (variant) {
            case 3:
                // baseX is tied to the current step rather than to progress, while baseY follows
                // the piecewise y interpolator over a range scaled by height.
                baseX = (-width + 0.9F * stepOffset(currentStep()));
                baseY = (MotionMath.interpolateRange(yInterpolator.getInterpolation(progress), height, 0.01F, 0.7F * height));
                return;
        }
        super.updateOffset();
    }

    @Override
    public void resetOpacity() {
        // Variants 1, 5, 2 and 3 reset alpha to full without consulting the base.
        switch (variant) {
            case 1:
                alpha = 1.0F;
                return;
            case 5:
                alpha = 1.0F;
                return;
            case 2:
                alpha = 1.0F;
                return;
            case 3:
                alpha = 1.0F;
                return;
        }
        super.resetOpacity();
    }

    private void firstNoOp() {
    }

    private void secondNoOp() {
    }

    private void thirdNoOp() {
    }

    private void fourthNoOp() {
    }
}
