package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.IconConfig;

/**
 * The icon studio's editing page; config is the icon being edited.
 */
public final class IconEditFragment extends Fragment {
    public IconConfig config;

    public IconConfig getConfig() {
        return config;
    }
}
