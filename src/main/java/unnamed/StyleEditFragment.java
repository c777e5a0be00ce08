package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.IconConfig;
import com.zenroro.launcher.heart.R;

/**
 * The icon studio editor's style page: the icon's texture and fill colour, each chosen in a picker
 * that the page's buttons open.
 */
public final class StyleEditFragment extends Fragment {
    public IconConfig style;
    /** Shows the fill colour. */
    public Button fillButton;

    public IconConfig getStyle() {
        return style;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        Button texture = new Button(inflater.getContext());
        texture.setId(R.id.icon_studio_texture);
        texture.setText(R.string.icon_studio_texture);
        texture.setOnClickListener(new ClickRouter(this, 0));
        root.addView(texture);
        fillButton = new Button(inflater.getContext());
        fillButton.setId(R.id.icon_studio_fill);
        fillButton.setText(R.string.icon_studio_fill);
        fillButton.setOnClickListener(new ClickRouter(this, 1));
        root.addView(fillButton);
        return root;
    }
}
