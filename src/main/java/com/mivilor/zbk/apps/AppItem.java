/*
 * Plain holder for one app's version code, icon, label, package name and source path, filled in by
 * AppFinder. Only versionCode, label and packageName can be read back; icon and sourcePath are
 * only set.
 */
package com.mivilor.zbk.apps;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppItem implements Serializable {


    /**
     * These defaults stay in place for items made by createAppItem, which sets no icon or path.
     */
    private int versionCode = 0;
    private Drawable icon = null;
    private String label = "";
    private String packageName = "";
    private String sourcePath;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setPackageName(String pkg) {
        this.packageName = pkg;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setSourcePath(String sourceDir) {
        this.sourcePath = sourceDir;
    }

}
