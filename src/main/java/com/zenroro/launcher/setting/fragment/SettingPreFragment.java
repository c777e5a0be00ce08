/*
 * Base for the settings fragments. It stores the application context in mContext, makes every
 * non-list child of the preference root transparent, and gives the list a framed background and a
 * 1-pixel divider. getContext falls back to getActivity before Marshmallow, because
 * Fragment.getContext exists only from API 23.
 */
package com.zenroro.launcher.setting.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;

public class SettingPreFragment extends BasePreferenceFragment {

    public SettingPreFragment() {
        super(0);
    }

    @Override
    public final Context getContext() {
        if (Utilities.ATLEAST_MARSHMALLOW) {
            return super.getContext();
        }
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before subclass code uses it, which holds because subclasses call
        // super.onCreate first.
        mContext = getActivity().getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View ctrl = super.onCreateView(inflater, container,
                savedInstanceState);

        if (ctrl != null) {
            ViewGroup rc = (ViewGroup) ctrl;
            for (int i = rc.getChildCount() - 1; i >= 0; --i) {
                View cr = rc.getChildAt(i);
                if (cr != null) {
                    if (cr.getId() != android.R.id.list) {
                        cr.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
            ListView ls = (ListView) ctrl.findViewById(android.R.id.list);
            if (ls != null) {
                ls.setDividerHeight(1);
                ls.setBackgroundResource(R.drawable.setting_frame_bg);
            }
        }

        return ctrl;
    }

    @Override
    public void onResume() {
        super.onResume();
        View ctrl = getView();
        if (ctrl != null) {
            ListView ls = (ListView) ctrl.findViewById(android.R.id.list);
            if (ls != null) {
                // ListView.setDivider, called by subclasses in onViewCreated, resets the divider
                // height to the drawable's own height, so it is set back to 1 here.
                ls.setDividerHeight(1);
            }
        }
    }

    /**
     * The argument is ignored, and 0 is always passed up.
     */
    public SettingPreFragment(int i) {
        super(0);
    }
}
