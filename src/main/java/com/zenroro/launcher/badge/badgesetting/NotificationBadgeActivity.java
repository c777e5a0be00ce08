/*
 * Builds the notification-badge settings screen from a copy of the launcher's all-apps list. Apps
 * are split into a recommended list (the default dialer or SMS component, or a package in
 * BadgeRecommendedAppsList) and a common list with those apps removed. The common list is sorted
 * with saved badge packages first, then by title. Both lists go to NotificationBadgeAdapter. A
 * menu item opens SetMoreAppsShowBadgeActivity, and each resume refreshes the adapter after a
 * delay, first turning on the master switch if the static permission flag is set and listener
 * access is now granted.
 */
package com.zenroro.launcher.badge.badgesetting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.IconThemeManager;
import com.midelor.ToolbarActivity;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.heart.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import pl.droidsonroids.gif.SettingData;

public class NotificationBadgeActivity extends ToolbarActivity {
	private Handler mHandler;
	private ArrayList<AppInfo> mCommonApps;
	private ArrayList<AppInfo> mRecommendedApps;
	private Context mContext;
	private RecyclerView recyclerView;
	public static boolean onRequirePermission;
	private NotificationBadgeAdapter notificationBadgeAdapter;
	/**
	 * Package names read once from the saved show-badge setting in onCreate; the sort uses them to
	 * put selected apps at the top.
	 */
	private final ArrayList<String> mSelectedPkgs = new ArrayList<>();

	/**
	 * Hands out the field itself, not a copy, so changes made by the caller show up in this
	 * activity.
	 */
	public static ArrayList getSelectedPkgs(NotificationBadgeActivity activity) {
		return activity.mSelectedPkgs;
	}


	/**
	 * Gives other classes the adapter; it stays null until onCreate has built it.
	 */
	public static NotificationBadgeAdapter getNotificationBadgeAdapter(NotificationBadgeActivity activity) {
		return activity.notificationBadgeAdapter;
	}

	@Override
	public final void setUpToolbar() {
		super.setUpToolbar();
		if (getMToolbar() != null) {
			getMToolbar().setTitle(getResources().getString(R.string.badge_setting_title));
		}
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_badga);
		mHandler = new Handler();
		mContext = getApplicationContext();
		// Clones the model's list so that the removeAll below only touches this activity's copy,
		// not the launcher's list.
		mCommonApps = (ArrayList) LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data.clone();
		// Both values are matched against componentName.toString() below, so they match only when
		// they hold that full component form.
		String defaultDialerPkg = IconThemeManager.getDefaultDockCN(this, "default_dialer_cn");
		String defaultMMSPkg = IconThemeManager.getDefaultDockCN(this, "default_sms_cn");
		mRecommendedApps = new ArrayList<>();
		// Apps with a null componentName skip both checks and stay in the common list.
		for (int i = 0; i < mCommonApps.size(); i++) {
			AppInfo appInfo = mCommonApps.get(i);
			ComponentName componentName = appInfo.componentName;
			if (componentName != null) {
				String packageName = componentName.getPackageName();
				String componentStr = appInfo.componentName.toString();
				if (componentStr.equals(defaultDialerPkg) || componentStr.equals(defaultMMSPkg)) {
					mRecommendedApps.add(appInfo);
				} else {
					// Checks only the first 16 entries; break stops at the first match, so an app
					// is added at most once.
					for (int j = 0; j < 16; j++) {
						if (packageName.equals(BadgeRecommendedAppsList.recommendedApps[j])) {
							mRecommendedApps.add(appInfo);
							break;
						}
					}
				}
			}
		}
		// Takes the recommended apps out of the common list so that no app appears in both.
		mCommonApps.removeAll(mRecommendedApps);
		String showBadgeApps = SettingData.getShowBadgeApps(mContext);
		// The saved value is a semicolon-separated package list, e.g. "com.a;com.b" gives
		// ["com.a", "com.b"]; a null or empty value leaves the selection empty.
		if (!TextUtils.isEmpty(showBadgeApps)) {
			String[] showBadgeAppPkgs = showBadgeApps.split(";");
			for (int i = 0; i < showBadgeAppPkgs.length; i++) {
				mSelectedPkgs.add(showBadgeAppPkgs[i]);
			}
		}
		// Order is selected packages first, then locale-aware title order from Collator. For
		// example, an unselected "Alarm" and a selected "Zoom" sort as Zoom, Alarm.
		Collections.sort(mCommonApps, new Comparator() {
			private final Collator collator = Collator.getInstance();

			@Override
			public final int compare(Object lhs, Object rhs) {
				boolean lhsIsSelected = false;
				boolean rhsIsSelected = false;
				// With no saved selection both flags stay false, so only titles decide the order.
				if (mSelectedPkgs != null && !mSelectedPkgs.isEmpty()) {
					AppInfo lhsInfo = (AppInfo) lhs;
					AppInfo rhsInfo = (AppInfo) rhs;
					lhsIsSelected = mSelectedPkgs.indexOf(lhsInfo.componentName.getPackageName()) > -1;
					rhsIsSelected = mSelectedPkgs.indexOf(rhsInfo.componentName.getPackageName()) > -1;
				}
				if (lhsIsSelected && !rhsIsSelected) {
					return -1;
				}
				if (rhsIsSelected && !lhsIsSelected) {
					return 1;
				}
				// A null title is treated as an empty string, so untitled apps still compare
				// without error.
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
				// When titles compare equal, ComponentName order breaks the tie, so two apps with
				// the same name still get a fixed order.
				if (compareResult == 0) {
					return ((AppInfo) lhs).componentName.compareTo(((AppInfo) rhs).componentName);
				} else {
					return compareResult;
				}
			}
		});

		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		// The adapter takes the recommended list first and the sorted common list second.
		notificationBadgeAdapter = new NotificationBadgeAdapter(this,mRecommendedApps, mCommonApps);
		recyclerView.setAdapter(notificationBadgeAdapter);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// The id given here is the one onOptionsItemSelected matches to open the more-apps screen.
		menu.add(Menu.NONE, R.id.badge_more_apps, Menu.NONE, R.string.badge_more_apps);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home button acts as back, and the call then falls through to super.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else if (item.getItemId() == R.id.badge_more_apps) {
			// The apps chosen there show here when the user comes back (onResume).
			startActivity(new Intent(this, SetMoreAppsShowBadgeActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The static flag is checked once and then cleared even if listener access is still off,
		// so the master switch is only turned on when access has been granted.
		if (onRequirePermission) {
			if (SettingData.isNotificationListenerServiceEnabled(mContext)) {
				notificationBadgeAdapter.setMasterSwitchCheck();
			}
			onRequirePermission = false;
		}
		// Each resume posts its own refresh on mHandler, which runs 500 ms later; the null check
		// covers a resume before the adapter exists.
		if (notificationBadgeAdapter != null) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public final void run() {
					notificationBadgeAdapter.updateData();
				}
			}, 500);
		}
	}

}
