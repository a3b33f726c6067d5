// Stand-in for the host's tools: the network check does its real work.
package com.dodjoy.juhe.sdk;

import android.content.Context;
import android.net.ConnectivityManager;

public class SDKTools {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && manager.getActiveNetwork() != null;
    }
}
