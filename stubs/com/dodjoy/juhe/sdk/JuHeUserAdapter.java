// Stand-in for the host's user adapter: what the host calls on a channel plug-in.
package com.dodjoy.juhe.sdk;

public abstract class JuHeUserAdapter {
    public abstract void loginCustom(String params);

    public abstract void login();

    public abstract void logout();

    public abstract void switchLogin();

    public abstract void queryAntiAddiction();

    public abstract void submitExtraData(UserExtraData extraData);

    public abstract void realNameRegister();

    public abstract boolean showAccountCenter();

    public abstract void exit();

    public abstract boolean isSupportMethod(String methodName);
}
