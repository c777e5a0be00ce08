package unnamed;

/**
 * The five tonal palettes a colour scheme style builds from its seed: three accents (b, c, d) and
 * two neutrals (e, f).
 */
public final class dg {
    public final k2 b;
    public final k2 c;
    public final k2 d;
    public final k2 e;
    public final k2 f;

    dg(k2 accent1, k2 accent2, k2 accent3, k2 neutral1, k2 neutral2) {
        this.b = accent1;
        this.c = accent2;
        this.d = accent3;
        this.e = neutral1;
        this.f = neutral2;
    }
}
