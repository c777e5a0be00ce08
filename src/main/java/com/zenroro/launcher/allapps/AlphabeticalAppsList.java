package com.zenroro.launcher.allapps;

import android.content.ComponentName;

import com.zenroro.launcher.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's apps in name order.
 */
public class AlphabeticalAppsList {
    /**
     * When this launcher was installed or last updated (ms); 0 while unknown. Apps updated since
     * then get the update point in the drawer.
     */
    public static long launcherUpdateTime;

    private final ArrayList<AppInfo> mApps = new ArrayList<>();
    /** The components of the apps installed since the drawer last showed them. */
    private final ArrayList<ComponentName> mNewInstallComponents = new ArrayList<>();

    public void setApps(List<AppInfo> apps) {
        mApps.clear();
        mApps.addAll(apps);
    }

    public ArrayList<AppInfo> getApps() {
        return mApps;
    }

    /** The components of the apps predicted for the top of the drawer. */
    private final ArrayList<ComponentName> mPredictedComponents = new ArrayList<>();

    public void setPredictedAppComponents(ArrayList<ComponentName> components) {
        mPredictedComponents.clear();
        mPredictedComponents.addAll(components);
    }

    public void setNewInstallAppsComponents(ArrayList<ComponentName> components) {
        mNewInstallComponents.clear();
        mNewInstallComponents.addAll(components);
    }

    /**
     * The apps suggested at the top of the drawer: the newly installed ones, newest first as given,
     * then the predicted ones.
     */
    public ArrayList<AppInfo> getPredictedApps() {
        ArrayList<AppInfo> predicted = new ArrayList<>();
        ArrayList<ComponentName> components = new ArrayList<>(mNewInstallComponents);
        for (ComponentName component : mPredictedComponents) {
            if (!components.contains(component)) {
                components.add(component);
            }
        }
        for (ComponentName component : components) {
            for (AppInfo app : mApps) {
                if (component.equals(app.componentName)) {
                    predicted.add(app);
                    break;
                }
            }
        }
        return predicted;
    }
}
