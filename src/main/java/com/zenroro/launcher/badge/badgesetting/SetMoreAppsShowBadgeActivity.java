/*
 * Lists every launcher app so the user can pick more apps that show a badge. It reads the
 * semicolon-separated saved package list, then sorts a copy of the all-apps list. Apps already
 * selected come first, then apps in locale-aware title order, with ComponentName breaking ties.
 * The sorted list goes to a BadgeAppListAdapter, built with the application context, in a vertical
 * RecyclerView.
 */
package com.zenroro.launcher.badge.badgesetting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.ToolbarActivity;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.heart.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import pl.droidsonroids.gif.SettingData;

public class SetMoreAppsShowBadgeActivity extends ToolbarActivity {
	public static final int DEFAULT_VALUE = 0;
	private RecyclerView mMoreAppsList;
	private BadgeAppListAdapter mAdapter;
	private ArrayList<AppInfo> mApps;
	private Context mContext;
	/**
	 * Filled once in onCreate from the saved setting; here it only decides which apps sort to the
	 * top.
	 */
	private final ArrayList<String> mSelectedPkgs = new ArrayList<>();

	/**
	 * Returns the field itself, not a copy.
	 */
	public static ArrayList getSelectedPkgs(SetMoreAppsShowBadgeActivity setMoreAppsShowBadgeActivity) {
		return setMoreAppsShowBadgeActivity.mSelectedPkgs;
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_more_apps_show_badge);
		mContext = getApplicationContext();
		// Cloned so that sorting does not reorder the launcher's own list.
		mApps = (ArrayList) LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data.clone();
		String showBadgeApps = SettingData.getShowBadgeApps(mContext);
		// E.g. "com.a;com.b" gives two entries; a null or empty setting gives none.
		if (!TextUtils.isEmpty(showBadgeApps)) {
			String[] showBadgeAppPkgs = showBadgeApps.split(";");
			for (int i = 0; i < showBadgeAppPkgs.length; i++) {
				mSelectedPkgs.add(showBadgeAppPkgs[i]);
			}
		}
		// Same rule as the badge settings screen: selected first, then Collator title order, then
		// ComponentName order when titles are equal.
		Collections.sort(mApps, new Comparator() {
			private final Collator collator = Collator.getInstance();

			@Override
			public final int compare(Object lhs, Object rhs) {
				boolean lhsIsSelected = false;
				boolean rhsIsSelected = false;
				// With an empty selection both flags stay false and titles alone decide.
				if (mSelectedPkgs != null && !mSelectedPkgs.isEmpty()) {
					lhsIsSelected = mSelectedPkgs.indexOf(((AppInfo) lhs).componentName.getPackageName()) > -1;
					rhsIsSelected = mSelectedPkgs.indexOf(((AppInfo) rhs).componentName.getPackageName()) > -1;
				}
				if (lhsIsSelected && !rhsIsSelected) {
					return -1;
				}
				if (rhsIsSelected && !lhsIsSelected) {
					return 1;
				}
				String str1 = ((AppInfo) lhs).title != null ? ((AppInfo) lhs).title.toString().trim() : "";
				String str2 = ((AppInfo) rhs).title != null ? ((AppInfo) rhs).title.toString().trim() : "";
				if (str1.length() == 0) {
					str1 = "";
				}
				if (str2.length() == 0) {
					str2 = "";
				}

				//Prihvati razvrstavanje po abecedi
				int compareResult = collator.compare(str1, str2);
				if (compareResult == 0) {
					return ((AppInfo) lhs).componentName.compareTo(((AppInfo) rhs).componentName);
				} else {
					return compareResult;
				}
			}
		});
		// The adapter gets the application context, not the activity.
		mAdapter = new BadgeAppListAdapter(mContext, true, mApps);
		mMoreAppsList = (RecyclerView) findViewById(R.id.more_badge_apps_list);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mMoreAppsList.setLayoutManager(layoutManager);
		mMoreAppsList.setAdapter(mAdapter);
	}
}
