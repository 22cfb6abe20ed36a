/*
 * Reports whether the device currently has an active network that is connected, by asking the
 * system ConnectivityManager.
 */
package com.app.publicc.rwanda.android.rsb.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckConnection {

    /**
     * True when the device has a connected network.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When getActiveNetworkInfo returns null, meaning there is no default network, the result
        // is false and isConnected is never called. A network that exists but is still connecting
        // also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
