// Stand-in for the aggregation SDK (the host that loads this plug-in): holds its activity and
// params, and logs the results that the plug-in hands back.
package com.dodjoy.juhe.sdk;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JuHeSDK {
    private static final String TAG = "JuHeSDK";
    private static final JuHeSDK instance = new JuHeSDK();
    private Activity context;
    private SDKParams sdkParams;
    private UToken uToken;
    private ActivityCallbackAdapter activityCallback;

    public static JuHeSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, SDKParams params) {
        context = activity;
        sdkParams = params;
        uToken = null;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void runOnMainThread(Runnable runnable) {
        context.runOnUiThread(runnable);
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
    }

    public void onResult(int code, String msg) {
        Log.i(TAG, "onResult " + code + " " + msg);
    }

    /** Stands in for the host server's login check: the sid becomes the channel user id. */
    public void onLoginResult(String result) {
        Log.i(TAG, "onLoginResult " + result);
        try {
            uToken = new UToken(new JSONObject(result).getString("sid"));
        } catch (JSONException e) {
            Log.e(TAG, "login check failed: " + e.getMessage());
        }
    }

    public UToken getUToken() {
        return uToken;
    }
}
