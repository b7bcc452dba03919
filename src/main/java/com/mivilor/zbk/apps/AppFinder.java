/*
 * Builds a display label for one app by comparing it with the apps installed on the device.
 * describeApp wraps its arguments in an AppItem, and buildAppEntryText loads the full installed
 * list through the PackageManager and matches on package name. The label is returned when no
 * installed package matches, or when the match has a different version code. A match with the same
 * version code yields an empty string. Each call queries the package list again, loading every
 * label and icon, so its cost grows with the number of installed packages.
 */
package com.mivilor.zbk.apps;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppFinder implements Serializable {


    /**
     * Used for every PackageManager call. It must be non-null before describeApp runs, or
     * listInstalledApps fails.
     */
    private Context context = null;

    public AppFinder(Context context) {
        this.context = context;
    }

    private String buildAppEntryText(AppItem app) {
        @SuppressWarnings("unchecked")
        ArrayList<AppItem> packages = listInstalledApps();

        boolean flagInstalled = false;
        String entryText = "";
        // The scan stops at the first package-name match, so any later entry with the same name is
        // never looked at. Example: installed version 3 against requested 5 gives the label, while
        // 5 against 5 gives an empty string.
        for (int i = 0; i < packages.size(); i++) {
            AppItem installedApp = packages.get(i);

            if (installedApp.getPackageName().equals(app.getPackageName())) {
                flagInstalled = true;
                // installed with a different version code
                if (installedApp.getVersionCode() != app.getVersionCode()) {
                    entryText += app.getLabel();
                }
                break;
            }
        }

        if (!flagInstalled)
            entryText += app.getLabel();

        return entryText;
    }

    private ArrayList listInstalledApps() {
        ArrayList<AppItem> dataset = new ArrayList<AppItem>();

        // Flag 0 asks only for basic PackageInfo. The label and icon of each entry are loaded
        // eagerly below, which is the costly part of the loop.
        List<PackageInfo> apps = context.getPackageManager()
                .getInstalledPackages(0);

        for (int i = 0; i < apps.size(); i++) {
            PackageInfo app = apps.get(i);
            AppItem appItem = new AppItem();
            appItem.setLabel(app.applicationInfo.loadLabel(
                    context.getPackageManager()).toString());
            appItem.setPackageName(app.packageName);
            appItem.setVersionCode(app.versionCode);
            appItem.setSourcePath(app.applicationInfo.sourceDir);
            appItem.setIcon(app.applicationInfo.loadIcon(context
                    .getPackageManager()));
            dataset.add(appItem);
        }

        return dataset;
    }

    private AppItem createAppItem(String packageName, String label,
            int versionCode) {
        AppItem app = new AppItem();
        app.setPackageName(packageName);
        app.setLabel(label);
        app.setVersionCode(versionCode);
        return app;
    }

    /**
     * The arguments go to createAppItem by position: appName becomes the package name compared
     * against installed apps, and appIdName becomes the label that is returned.
     */
    public String describeApp(String appName, String appIdName,
            int downloadVerCode) {
        return buildAppEntryText(createAppItem(appName, appIdName,
                downloadVerCode));
    }
}
