/*
 * Adapts JuHeSDK's user interface to UCSDK. Building it starts UC init with the JuHeSDK params,
 * and login, switch account, logout, role data and exit are passed to the UCSDK singleton. The
 * other hooks do nothing and showAccountCenter returns false. isSupportMethod checks names against
 * supportedMethods.
 */
package com.norretia.sdk;

import android.app.Activity;
import android.util.Log;

import com.dodjoy.juhe.sdk.JuHeSDK;
import com.dodjoy.juhe.sdk.JuHeUserAdapter;
import com.dodjoy.juhe.sdk.UserExtraData;
import com.dodjoy.juhe.sdk.utils.Arrays;

public class UCUser extends JuHeUserAdapter{

    public UCUser(Activity activity){
        Log.e("JuHeSDK","DodUser init");
        // Init starts here, so JuHeSDK's context and params must already be set when this adapter
        // is built.
        UCSDK.getInstance().initSDK(JuHeSDK.getInstance().getSDKParams());
    }

    @Override
    public void loginCustom(String params) {

    }

    @Override
    public void login() {
        Log.e("JuHeSDK","DodUser 调用登录接口 login");
        UCSDK.getInstance().login();
    }

    @Override
    public void logout() {
        UCSDK.getInstance().logout();
    }

    @Override
    public void switchLogin() {
        // Switching accounts just runs a fresh UC login, with no logout first.
        UCSDK.getInstance().login();
    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        UCSDK.getInstance().submitExtendData(extraData);
    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void exit() {
        UCSDK.getInstance().exit();
    }

    /**
     * Lists the overridden methods that call into UCSDK; the empty hooks and showAccountCenter are
     * not listed.
     */
    private String[] supportedMethods = new String[]{
        "login",
        "switchLogin",
        "logout",
        "submitExtraData",
        "exit",
    };

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }
}
