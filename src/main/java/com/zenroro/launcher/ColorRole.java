package com.zenroro.launcher;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ColorCandidates;
import unnamed.ColorPalette;
import unnamed.ColorStyle;
import unnamed.Hct;
import unnamed.TonalPalette;

public abstract class ColorRole {
    /**
     * Returns the color at the role's place in the first info entry (0 the first, 1 the second;
     * the last when the entry has fewer), or -1 when either list is empty. Palette shading runs as
     * a side effect.
     */
    public static int getColorByRole(ColorCandidates colorCandidates, int role) {
        int colorPrimary = -1;
        Collection<?> list2 = (Collection<?>) colorCandidates.colorList;
        Collection<?> infos = (Collection<?>) colorCandidates.colorInfoList;
        if (infos.isEmpty() || list2.isEmpty()) {
            return colorPrimary;
        } else {
            List<ColorCustomOption.ColorCustomInfo> list = (List<ColorCustomOption.ColorCustomInfo>) infos;
            // Assumes the first info entry has at least one color.
            int[] colorPrimaryArr = list.get(0).getColors();
            colorPrimary = colorPrimaryArr[Math.min(role, colorPrimaryArr.length - 1)];
            // The style is fixed to TONAL_SPOT, so the CONTENT exception below never applies and
            // the chroma check always runs.
            ColorStyle style = ColorStyle.TONAL_SPOT;
            ColorPalette palette = style.palette;
            new ArrayList<>();
            new ArrayList<>();
            Hct seedHct = Hct.fromInt(colorPrimary);
            // falls back to a default blue when the seed is 0 or too weak
            Hct hct = Hct.fromInt(colorPrimary == 0 || style != ColorStyle.CONTENT && seedHct.chroma < 5.0F
                    ? -14979341 : colorPrimary);
            ((TonalPalette) palette.accent1).shades(hct);
            ((TonalPalette) palette.accent2).shades(hct);
            ((TonalPalette) palette.accent3).shades(hct);
            ((TonalPalette) palette.neutral1).shades(hct);
            ((TonalPalette) palette.neutral2).shades(hct);
            // The seed is returned unchanged, even when the palettes were shaded from the fallback
            // color.
            return colorPrimary;
        }
    }
}
