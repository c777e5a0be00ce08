package unnamed;

import java.util.List;

/**
 * Told which icon pack the icon pack section has chosen.
 */
public interface IconPackCallbacks {
    void onIconPackSelected(List selected);
}
