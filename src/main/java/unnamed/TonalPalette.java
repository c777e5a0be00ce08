package unnamed;

/**
 * One palette of a colour style: the seed's hue turned by hueShift, at a fixed chroma, or at the
 * seed's own chroma times chromaScale when chroma is negative.
 */
public final class TonalPalette implements ActionCallback {
    /** Tones of the 13 shades, lightest first (shade 0, 10, 50, 100 ... 900, 1000). */
    public static final int[] TONES = {100, 99, 95, 90, 80, 70, 60, 50, 40, 30, 20, 10, 0};

    public float hueShift;
    public float chroma;
    public float chromaScale;
    /** The store view a latest-themes load reports to (TaskRunnable1 kind 23). */
    public Object view;

    /**
     * Kind 6 (the kid zone's unlock dialog): second is the caller's UnlockCallback, first the
     * dialog, which closes once the callback has its answer.
     */
    public int kind;
    public Object first;
    public Object second;

    /** The boolean only tells this overload apart. */
    public TonalPalette(Object second, int kind, Object first, boolean unused) {
        this.second = second;
        this.kind = kind;
        this.first = first;
    }

    @Override
    public void onConfirm() {
        ((UnlockCallback) second).onConfirm();
        ((androidx.appcompat.app.AlertDialog) first).dismiss();
    }

    @Override
    public void onCancel() {
        ((UnlockCallback) second).onCancel();
        ((androidx.appcompat.app.AlertDialog) first).dismiss();
    }

    public TonalPalette(float hueShift, float chroma, float chromaScale) {
        this.hueShift = hueShift;
        this.chroma = chroma;
        this.chromaScale = chromaScale;
    }

    /** The 13 shades (ARGB) of this palette for the seed colour. */
    public int[] shades(Hct seed) {
        float hue = ((seed.hue + hueShift) % 360f + 360f) % 360f;
        float c = chroma >= 0 ? chroma : seed.chroma * chromaScale;
        com.google.android.material.color.utilities.TonalPalette palette =
                com.google.android.material.color.utilities.TonalPalette.fromHueAndChroma(hue, c);
        int[] shades = new int[TONES.length];
        for (int i = 0; i < TONES.length; i++) {
            shades[i] = palette.tone(TONES[i]);
        }
        return shades;
    }
}
