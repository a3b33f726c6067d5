/*
 * Drives the plug-in by hand: each input line is split into words and the first word picks one
 * branch, which calls the UCUser, the host singletons or the shadowed network. The only shared
 * state is the activity, the network shadow and the one UCUser built by the last init. Input that
 * ends ends the test. A branch that lacks a word it reads, such as "role" with fewer than six
 * words, stops the run with an ArrayIndexOutOfBoundsException.
 */
package com.norretia.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.dodjoy.juhe.sdk.JuHeSDK;
import com.dodjoy.juhe.sdk.PayParams;
import com.dodjoy.juhe.sdk.PayResult;
import com.dodjoy.juhe.sdk.SDKParams;
import com.dodjoy.juhe.sdk.UserExtraData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start: plays the host that loads the plug-in under Robolectric, one command a line from
 * standard input (see README.md), with the log printed to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class UCExample {
    @Test
    public void run() throws Exception {
        // Robolectric's setup() takes the activity through create, start and resume, and this one
        // activity is the context for every init.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Held so that the offline and online commands can toggle the default network that the
        // plug-in's network check later sees.
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        // Stays null until the first init, so login, switch, logout, role, supports and exit need
        // an init before them.
        UCUser user = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Runs of whitespace count as one separator; an empty line gives the single word "",
            // which falls to the default branch.
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "init":
                    SDKParams params = new SDKParams();
                    params.put("UC_GAMEID", w[1]);
                    // The second word is optional and null when left out; as UCUserTest checks,
                    // "init 12345" gives PORTRAIT and "init 12345 0" gives LANDSCAPE.
                    params.put("UC_Landscape", w.length > 2 ? w[2] : null);
                    // The host is reset first, which also drops its stored token, and only then is
                    // a new UCUser built, in the same order as UCUserTest's start helper.
                    JuHeSDK.getInstance().init(activity, params);
                    user = new UCUser(activity);
                    break;
                case "login":
                    user.login();
                    break;
                case "switch":
                    user.switchLogin();
                    break;
                case "logout":
                    user.logout();
                    break;
                case "role":
                    user.submitExtraData(new UserExtraData(w[1], w[2], w[3], w[4], w[5], w[6]));
                    break;
                case "pay":
                    JSONObject channelParams = new JSONObject();
                    channelParams.put("notifyUrl", w.length > 3 ? w[3] : null);
                    channelParams.put("sign", w.length > 4 ? w[4] : null);
                    // The order is set before the pay, as the host does; w[1] must parse as an
                    // int, or NumberFormatException ends the run.
                    PayResult.getInstance().setOrder(w[2], channelParams);
                    UCSDK.getInstance().pay(new PayParams(Integer.parseInt(w[1])));
                    break;
                case "supports":
                    System.out.println(w[1] + " supported: " + user.isSupportMethod(w[1]));
                    break;
                case "offline":
                case "online":
                    // One branch serves both words: "online" makes the network active and
                    // "offline" makes it inactive.
                    network.setDefaultNetworkActive(w[0].equals("online"));
                    break;
                case "exit":
                    // UCUserTest shows that exit calls System.exit(0), so here it ends the whole
                    // process and any later input is never read.
                    user.exit();
                    break;
                default:
                    System.out.println("unknown command: " + line);
            }
        }
    }
}
