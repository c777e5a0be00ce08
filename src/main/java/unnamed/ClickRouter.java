package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.iconlib.edit.studio.bean.ColorInfo;

/**
 * Kind 0 opens a texture picker; any other kind opens a fill colour picker. Both are shown on the
 * fragment's parent FragmentManager.
 */
public final class ClickRouter implements View.OnClickListener
{
    public final int kind;
    public final StyleEditFragment fragment;

    public ClickRouter(StyleEditFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch(kind)
        {
            case 0:
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                ListFragment dialogFragment = new ListFragment();
                // This field is set before show(), so the dialog already has it when it is
                // created.
                dialogFragment.selectType = "texture";
                dialogFragment.show(fragmentManager, "ImageSelectDialog");
                break;
            default:
                FragmentManager fragmentManager2 = fragment.getParentFragmentManager();
                ColorInfo fill = fragment.getStyle().getFill();
                // The picker starts from the style's current fill. Its listener is
                // ColorSelectListener kind 4, bound to this fragment.
                ColorSelectListener callback = new ColorSelectListener(fragment, 4);
                ColorSelectDialog colorSelectFragment = new ColorSelectDialog();
                colorSelectFragment.mode = 0;
                colorSelectFragment.colorInfo = fill;
                colorSelectFragment.listener = callback;
                colorSelectFragment.show(fragmentManager2, "ColorSelectFragment");
                break;
        }
    }
}
