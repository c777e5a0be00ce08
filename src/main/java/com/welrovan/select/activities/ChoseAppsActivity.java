/*
 * Screen for choosing apps from the shared installed-app list. It reads the already-selected keys,
 * title, selection limit and click position from the intent, then works on a copy of the list. It
 * sorts the copy, removes filtered packages, and moves selected apps to the top. It then builds
 * the section map that RulerView uses to jump the RecyclerView to the first app under a letter.
 * The title is applied in onPostCreate, after the base class has installed the toolbar.
 */
package com.welrovan.select.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.UserHandle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.view.RulerView;
import com.midelor.compat.ComponentKey;
import com.zenroro.launcher.heart.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Arrays;
import java.util.List;

import unnamed.AppInfo2;
import unnamed.AppInfoComparator2;
import unnamed.AppListAdapter;
import unnamed.ClickDispatcher3;
import unnamed.ItemClickListener;
import unnamed.LetterIndexer;
import unnamed.ListScrollListener;
import unnamed.UserHandleWrapper;

public class ChoseAppsActivity extends BaseCompatActivity {

    public String activityTitle;
    /**
     * Component keys of apps that start out selected, matched with contains against keys built for
     * each app.
     */
    public ArrayList selectedApps;
    public ArrayList appInfos;
    public RecyclerView recyclerView;
    public int clickPosition = -1;
    public LinearLayout buttonLayout;
    public RulerView rulerView;
    /**
     * Maps each index character to the adapter position of its first app; RulerView reads it on
     * touch.
     */
    public final HashMap sectionPositions = new HashMap();
    /**
     * Stays unlimited unless the intent supplies "extra_max_select".
     */
    public int maxSelect = Integer.MAX_VALUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_applist_activity);
        Intent intent = getIntent();
        if (intent != null) {
            this.selectedApps = intent.getParcelableArrayListExtra("extra_selected_apps");
            this.activityTitle = intent.getStringExtra("extra_activity_title");
            this.maxSelect = intent.getIntExtra("extra_max_select", this.maxSelect);
            this.clickPosition = intent.getIntExtra("extra_click_position", -1);
        }
        this.recyclerView = findViewById(R.id.rv);
        this.buttonLayout = findViewById(R.id.button_layout);
        this.rulerView = findViewById(R.id.ruler_view);
        // The ruler reaches sectionPositions and recyclerView through this reference.
        this.rulerView.activity = this;
        this.buttonLayout.setVisibility(View.VISIBLE);

        findViewById(R.id.done).setOnClickListener(new ClickDispatcher3(this, 1));
        findViewById(R.id.cancel).setOnClickListener(new ItemClickListener(this, 2));
        // Null on a fresh create; onDestroy sets it back to null.
        if (this.appInfos == null) {
            ArrayList allApps = AppInfo2.allApps;
            ArrayList arrayList2;
            // The shared list is locked only while it is cloned, and the shallow copy can then be
            // sorted and trimmed without touching it.
            synchronized (allApps) {
                arrayList2 = (ArrayList) allApps.clone();
            }
            this.appInfos = arrayList2;
            int size = arrayList2.size();
        }
        Collections.sort(this.appInfos, new AppInfoComparator2(0));
        String extraStringArray = getIntent().getStringExtra("extra_filter_pkgs");
        if (!TextUtils.isEmpty(extraStringArray)) {
            // Splits on any run of characters other than letters, digits, underscore and dot, so
            // "com.a.b, com.c.d" gives "com.a.b" and "com.c.d".
            List<String> filterPkgs = Arrays.asList(extraStringArray.split("[^A-Za-z0-9_.]+"));
            ArrayList arrayList = new ArrayList();
            Iterator it = this.appInfos.iterator();
            while (it.hasNext()) {
                AppInfo2 appInfo2 = (AppInfo2) it.next();
                ComponentName componentName = appInfo2.componentName;
                if (componentName != null) {
                    String packageName = componentName.getPackageName();
                    // The extra string is split into package names. Only a package name that
                    // exactly equals one of them is filtered out.
                    if (filterPkgs.contains(packageName)) {
                        Objects.toString(appInfo2.componentName);
                        arrayList.add(appInfo2);
                    }
                }
            }
            // Removal waits until the iteration ends, so the list is not changed while its
            // iterator is in use.
            this.appInfos.removeAll(arrayList);
        }
        ArrayList arrayList3 = new ArrayList();
        if (this.selectedApps == null) {
            this.selectedApps = new ArrayList();
        }
        Iterator it2 = this.appInfos.iterator();
        while (it2.hasNext()) {
            AppInfo2 appInfo22 = (AppInfo2) it2.next();
            Intent intent2 = appInfo22.intent;
            UserHandle userHandle2 = appInfo22.user;
            // An app with no user gets the current user, so its key can equal a selected key built
            // the same way.
            ComponentKey componentKey = new ComponentKey(appInfo22.componentName, userHandle2 == null ? UserHandleWrapper.current() : new UserHandleWrapper(userHandle2));
            if (this.selectedApps.contains(componentKey)) {
                arrayList3.add(appInfo22);
            }
        }
        // Selected apps move to the front in their sorted order; with 3 selected they take
        // positions 0 to 2.
        this.appInfos.removeAll(arrayList3);
        this.appInfos.addAll(0, arrayList3);
        ArrayList arrayList4 = new ArrayList();
        this.sectionPositions.clear();
        // "1" points to the top of the list, where the selected block sits; the ruler draws it as
        // an icon.
        this.sectionPositions.put("1", 0);
        // Starts after the selected block so selected apps add no sections; each letter keeps only
        // the position of its first app.
        for (int i = arrayList3.size(); i < this.appInfos.size(); i++) {
            String upperCase = LetterIndexer.getInstance().getIndexLetter(((AppInfo2) this.appInfos.get(i)).title).toUpperCase();
            // non-letter initials are grouped under "#"
            if (!TextUtils.isEmpty(upperCase) && !((upperCase.charAt(0) >= 'A' && upperCase.charAt(0) <= 'Z') || (upperCase.charAt(0) >= 'a' && upperCase.charAt(0) <= 'z'))) {
                if (!arrayList4.contains("#")) {
                    arrayList4.add("#");
                    this.sectionPositions.put("#", i);
                }
            } else if (!arrayList4.contains(upperCase)) {
                arrayList4.add(upperCase);
                this.sectionPositions.put(upperCase, i);
            }
        }
        // Ruler string is "1" followed by the sections in first-seen order, such as "1#ABD".
        StringBuilder sb = new StringBuilder("1");
        for (int i2 = 0; i2 < arrayList4.size(); i2++) {
            sb.append((String) arrayList4.get(i2));
        }
        this.rulerView.setSectionIndexString(sb.toString());
        this.recyclerView.setAdapter(new AppListAdapter(this));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addOnScrollListener(new ListScrollListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears only this activity's copy; the shared list is left as it was.
        this.appInfos.clear();
        this.appInfos = null;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String str = this.activityTitle;
        if (str != null) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(str);
            }
        }
    }
}
