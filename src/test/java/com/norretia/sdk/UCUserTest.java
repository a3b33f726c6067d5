/*
 * Checks a UCUser against the host and UC stubs only through what they log. Robolectric's
 * ShadowLog collects each Log call, and log() joins the messages of one tag. UC's answers are
 * simulated with UCGameSdk.defaultSdk().deliver(event, args), which runs the @Subscribe methods of
 * the registered receivers. Each test starts from setUp's fresh activity and a UCUser built after
 * the host init with game id 12345 and no orientation.
 */
package com.norretia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import cn.gundam.sdk.shell.open.OrderInfo;
import cn.uc.gamesdk.UCGameSdk;

import com.dodjoy.juhe.sdk.JuHeSDK;
import com.dodjoy.juhe.sdk.PayParams;
import com.dodjoy.juhe.sdk.PayResult;
import com.dodjoy.juhe.sdk.SDKParams;
import com.dodjoy.juhe.sdk.UserExtraData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class UCUserTest {
    private Activity activity;
    private UCUser user;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        user = start("12345", null);
    }

    /**
     * Can be called again inside a test: it re-inits the host, which clears its token, and returns
     * a new UCUser.
     */
    private UCUser start(String gameId, String landscape) {
        SDKParams params = new SDKParams();
        params.put("UC_GAMEID", gameId);
        params.put("UC_Landscape", landscape);
        JuHeSDK.getInstance().init(activity, params);
        return new UCUser(activity);
    }

    /** What reached UC ("UCGameSdk") or the host ("JuHeSDK"), a line a message. */
    private static String log(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Every message ends in '\n', so a contains check can pin the end of a message, as
            // logoutGivesCode8 does.
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }

    private void pay(String channelParams) throws Exception {
        // Logs in first so the host holds a token whose channel user id becomes the accountId; the
        // order is "order-1" at price 6.
        user.login();
        // org.json accepts the unquoted keys and single quotes used by the callers.
        PayResult.getInstance().setOrder("order-1", new JSONObject(channelParams));
        UCSDK.getInstance().pay(new PayParams(6));
    }

    @Test
    public void initSendsGameIdAndOrientation() {
        assertTrue(log("UCGameSdk").contains("initSdk {gameParams=gameId=12345 orientation=PORTRAIT}"));
        // The log keeps setUp's PORTRAIT line, and the re-init with "0" adds a LANDSCAPE line.
        start("12345", "0");
        assertTrue(log("UCGameSdk").contains("initSdk {gameParams=gameId=12345 orientation=LANDSCAPE}"));
    }

    @Test
    public void nonNumericGameIdGivesCode2() {
        start("abc", null);
        // "abc" fails the int parse, and Java's NumberFormatException message reaches the host
        // with code 2.
        assertTrue(log("JuHeSDK").contains("onResult 2 For input string: \"abc\""));
    }

    @Test
    public void loginHandsHostTheSid() {
        user.login();
        // The stub answers a login with a random UUID as sid, so the test reads it back from the
        // host token in order to match it.
        String sid = JuHeSDK.getInstance().getUToken().getChannelUserId();
        assertTrue(log("JuHeSDK").contains("onLoginResult {\"sid\":\"" + sid + "\"}"));
    }

    @Test
    public void loginFailuresGiveCodes0And5() {
        // With no active network the login stops before UC: code 0 goes to the host and "login"
        // never reaches UC's log.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        user.login();
        assertTrue(log("JuHeSDK").contains("onResult 0 The network now is unavailable"));
        assertFalse(log("UCGameSdk").contains("login"));
        // Event 5 stands for UC's login failure, and its text reaches the host wrapped in JSON as
        // "desc".
        UCGameSdk.defaultSdk().deliver(5, "denied");
        assertTrue(log("JuHeSDK").contains("onResult 5 {\"desc\":\"denied\"}"));
    }

    @Test
    public void switchLoginLogsInAgain() {
        user.switchLogin();
        assertTrue(log("UCGameSdk").contains("login null"));
        assertTrue(log("JuHeSDK").contains("onLoginResult {\"sid\":"));
    }

    @Test
    public void logoutGivesCode8() {
        user.logout();
        assertTrue(log("UCGameSdk").contains("logout null"));
        // The trailing newline proves that the message after code 8 is empty, not, for example,
        // "null".
        assertTrue(log("JuHeSDK").contains("onResult 8 \n"));
    }

    @Test
    public void enterRoleReachesUc() {
        user.submitExtraData(new UserExtraData("enter", "1001", "Hero", "12", "s1", "Server1"));
        // Role data maps serverID to zoneId and serverName to zoneName, and roleCTime is sent
        // empty.
        assertTrue(log("UCGameSdk").contains("submitRoleData {roleId=1001, roleName=Hero, roleLevel=12, roleCTime=, zoneId=s1, zoneName=Server1}"));
    }

    @Test
    public void otherRoleTypesReachUcNot() {
        user.submitExtraData(new UserExtraData("create", "1001", "Hero", "12", "s1", "Server1"));
        // Only the "enter" data type is forwarded to UC.
        assertFalse(log("UCGameSdk").contains("submitRoleData"));
    }

    @Test
    public void paySendsOrderToUcAndLogsUnpaid() throws Exception {
        pay("{notifyUrl:'http://localhost/notify', sign:'abc'}");
        String sid = JuHeSDK.getInstance().getUToken().getChannelUserId();
        // accountId is the login sid, and signType is always MD5.
        assertTrue(log("UCGameSdk").contains("pay {cpOrderId=order-1, notifyUrl=http://localhost/notify, amount=6, accountId="
                + sid + ", signType=MD5, sign=abc}"));
        // The UC stub answers every pay with the unpaid event 8, which reaches the host as "pay
        // fail".
        assertTrue(log("JuHeSDK").contains("pay fail"));
    }

    @Test
    public void payWithoutNotifyUrlSendsNothing() throws Exception {
        pay("{sign:'abc'}");
        // A missing notifyUrl keeps the pay from reaching UC at all.
        assertFalse(log("UCGameSdk").contains("pay"));
    }

    @Test
    public void paidOrderLogsPaySucc() {
        // Event 7 with an order reaches the host as "pay succ".
        UCGameSdk.defaultSdk().deliver(7, new OrderInfo());
        assertTrue(log("JuHeSDK").contains("pay succ"));
    }

    @Test
    public void exitEndsProcessWith0UnlessCancelled() {
        // An array so that the anonymous class can write it; -1 means that no exit was tried.
        int[] status = {-1};
        // System.exit asks checkExit first, so recording the code and throwing there keeps the
        // test JVM alive; checkPermission allows everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            // A cancel event on its own leaves the status at -1, so it never exits.
            UCGameSdk.defaultSdk().deliver(16, "cancelled");
            assertEquals(-1, status[0]);
            // The stub's exit delivers event 15 and the receiver calls System.exit(0), which is
            // shown by status 0; the thrown SecurityException comes out of deliver as a
            // RuntimeException.
            assertThrows(RuntimeException.class, user::exit);
        } finally {
            // Put back in finally so that later tests run without the recording manager, even when
            // an assertion fails.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
    }

    @Test
    public void onlyImplementedMethodsAreSupported() {
        // Exactly these five names are supported, while pay and showAccountCenter are reported as
        // unsupported.
        for (String method : new String[]{"login", "switchLogin", "logout", "submitExtraData", "exit"}) {
            assertTrue(user.isSupportMethod(method));
        }
        assertFalse(user.isSupportMethod("pay"));
        assertFalse(user.isSupportMethod("showAccountCenter"));
    }
}
