// Stand-in for MVPArms: messages and navigation from the current activity (AppManager).
// A Toast stands for the snackbar: the design library is not in the build.
package com.jess.arms.utils;

import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void snackbarText(String text) {
        Toast.makeText(AppManager.getAppManager().getCurrentActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().getCurrentActivity().startActivity(intent);
    }
}
