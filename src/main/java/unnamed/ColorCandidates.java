package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours offered for a theme: plain colours, and the icon pack's colour infos
 * (ColorCustomOption.ColorCustomInfo).
 */
public final class ColorCandidates {
    public final List colorList;
    public final List colorInfoList;

    public ColorCandidates(List colorList, List colorInfoList) {
        this.colorList = colorList != null ? colorList : new ArrayList();
        this.colorInfoList = colorInfoList != null ? colorInfoList : new ArrayList();
    }
}
