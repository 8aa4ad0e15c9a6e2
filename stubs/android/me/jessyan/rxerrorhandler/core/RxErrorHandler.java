// Stand-in for RxErrorHandler: the app-wide sink for errors of the app's requests; it logs them.
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    public void handleError(Throwable error) {
        Log.w(TAG, String.valueOf(error), error);
    }
}
