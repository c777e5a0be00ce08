/*
 * Preference group that shows its children inline in the same list when clicked and hides them
 * again on the next click. isOnSameScreenAsChildren reports the toggled mSameScreen flag,
 * notifyHierarchyChanged rebuilds the list, and onBindView picks an up or down arrow from the same
 * flag. After expanding, the group scrolls the list to its own row, using the row view kept from
 * the last bind.
 */
package com.zenroro.launcher.setting.pref;

import android.content.Context;
import android.preference.PreferenceGroup;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenroro.launcher.heart.R;

import java.lang.ref.WeakReference;

public class ExpandablePreferenceGroup extends PreferenceGroup {

    private boolean mSameScreen;

    public ExpandablePreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isOnSameScreenAsChildren() {
        return mSameScreen;
    }

    /**
     * Held weakly so the group does not keep a recycled row view alive; a cleared reference skips
     * the scroll.
     */
    private WeakReference<View> mWeakImageView;
    @Override
    public final void onBindView(View view) {
        mWeakImageView = new WeakReference<View>(view);

        super.onBindView(view);

        final ImageView imageView = (ImageView) view.findViewById(R.id.expander);
        if (imageView != null) {
            final int res = mSameScreen ? R.drawable.ic_action_arrow_up : R.drawable.ic_action_arrow_down;
            imageView.setImageResource(res);
        }
    }

    @Override
    public final void onClick() {
        super.onClick();

        mSameScreen = !mSameScreen;

        notifyHierarchyChanged();

        if (mSameScreen && mWeakImageView != null) {
            View parent = mWeakImageView.get();
            ListView listView = null;
            // Walks up the view parents until a ListView is found; if none is found, no scroll
            // happens.
            while (parent != null) {
                if (parent instanceof ListView) {
                    listView = (ListView) parent;
                    break;
                }
                parent = (View) parent.getParent();
            }
            if (listView != null) {
                final ListView finalListView = listView;
                // getPositionForView returns -1 for a view no longer in the list, so the position
                // is clamped, turning -1 into row 0.
                final int position = Math.
                        max(0, listView.getPositionForView(mWeakImageView.get()));
                // Posted with a 100 ms delay so the scroll runs after the current click handling,
                // and any error thrown while scrolling is ignored.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            finalListView.smoothScrollToPosition(position, 0);
                        } catch (Throwable e) {
                            //NO-OP
                        }
                    }
                }, 100);
            }
        }
    }
}
