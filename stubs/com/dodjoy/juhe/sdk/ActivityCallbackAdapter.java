// Stand-in for the host's activity lifecycle callback.
package com.dodjoy.juhe.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }
}
