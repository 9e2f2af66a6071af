/*
 * Tells whether a package with the given name is installed, by asking the PackageManager for its
 * info.
 */
package com.solvavan.hinario5;

import android.content.Context;
import android.content.pm.PackageManager;

public class Constants {
    public static boolean isPackageInstalled(String packagename, Context context) {
        boolean result;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }
        return result;
    }
}
