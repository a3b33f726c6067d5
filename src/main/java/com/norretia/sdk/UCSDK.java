/*
 * Connects the JuHeSDK aggregation layer to the UC game SDK. Init, login, logout, payment, role
 * reporting and exit are passed on to UCGameSdk, and UC's later outcomes come back through an
 * annotated event receiver that reports them to JuHeSDK as numeric result codes. initSDK must run
 * first: it stores the Activity in the static mContext that every later UC call uses, and it
 * registers the receiver. Login, pay and exit post their UC calls to the main thread through
 * JuHeSDK, while logout and role reporting call UC on the caller's thread. Exceptions thrown at
 * once by UC become codes 5 for login, 11 for pay, 2 for init and 9 for logout.
 */
package com.norretia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.uc.gamesdk.UCGameSdk;

import com.dodjoy.juhe.sdk.ActivityCallbackAdapter;
import com.dodjoy.juhe.sdk.JuHeSDK;
import com.dodjoy.juhe.sdk.PayParams;
import com.dodjoy.juhe.sdk.PayResult;
import com.dodjoy.juhe.sdk.SDKParams;
import com.dodjoy.juhe.sdk.SDKTools;
import com.dodjoy.juhe.sdk.UserExtraData;

import org.json.JSONException;
import org.json.JSONObject;

public class UCSDK {
    private String TAG = "JuHeSDK";
    /**
     * Stays null until initSDK(SDKParams) runs; every UC call in this class passes it as the
     * Activity.
     */
    static Activity mContext;
    private String mGameId;
    private String UCLandscape;
    private SDKEventReceiver mEventReceiver = new SDKEventReceiver() {

        /** 初始化成功回调 */
        @Subscribe(event = 1)
        private void onInitSucc() {
            Log.i(TAG, "sdk init succ.");
        }

        /** 初始化失败回调 */
        @Subscribe(event = 2)
        private void onInitFailed(String message) {
            Log.i(TAG, "sdk init failed. desc:" + message);
        }

        /** 登录成功事件，可以取得sid */
        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            // 登录成功
            Log.i(TAG, "登录成功,sid:" + sid);
            // The sid is wrapped as {"sid": sid} for onLoginResult. Any exception is only printed,
            // so in that case no login result is reported.
            try {
                JSONObject object = new JSONObject();
                object.put("sid", sid);
                JuHeSDK.getInstance().onLoginResult(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /** 登录失败事件，参数为错误描述，格式为String */
        @Subscribe(event = 5)
        private void onLoginFailed(String message) {
            Log.i(TAG, "登录失败:" + message);

            // The failure text goes into the same {"desc": ...} shape that login() builds for its
            // exceptions. If put fails, the empty "{}" is still sent with code 5.
            JSONObject object = new JSONObject();
            try {
                object.put("desc", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JuHeSDK.getInstance().onResult(5, object.toString());

        }

        /**
         * 创建订单成功
         */
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo order) {
            // Only logs; no success code is sent to JuHeSDK from this event.
            Log.i(TAG, "pay succ");
        }

        /**
         * 创建订单，用户退出支付界面
         */
        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo order) {
            // 用户退出支付界面，已取消支付
            Log.e(TAG, "pay fail");
            // Closing the pay screen uses code 11, the same code pay() sends when it fails.
            JuHeSDK.getInstance().onResult(11, "pay cancel");
        }

        @Subscribe(event = 13)
        private void onLogoutSucc() {
            // Logout success is code 8 with an empty message; logout() reports its failures as
            // code 9.
            JuHeSDK.getInstance().onResult(8, "");
        }

        /**
         * 退出回调，结束进程
         */
        @Subscribe(event = 15)
        private void onExit(String message) {
            // Ends the process with status 0 and no further cleanup.
            System.exit(0);
        }

        // Cancelling the exit does nothing, so the game keeps running.
        @Subscribe(event = 16)
        private void onExitCanceled(String message) {
        }
    };

    /**
     * Created lazily on first call. Every wrapper shares this one instance and so shares mContext
     * and the parsed config.
     */
    public static UCSDK getInstance() {

        if (instance == null) {
            instance = new UCSDK();
        }
        return instance;
    }

    private static UCSDK instance = null;

    private UCSDK() {
    }

    public void initSDK(SDKParams sdkParams) {
        mContext = JuHeSDK.getInstance().getContext();
        // Parsing must come before initSDK(), because initSDK() reads mGameId and UCLandscape.
        parseSDKParams(sdkParams);
        initSDK();
    }

    public void login() {
        // With no network, code 0 is sent and UC is never called.
        if (!SDKTools.isNetworkAvailable(JuHeSDK.getInstance().getContext())) {
            JuHeSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }

        JuHeSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // These failures reach JuHeSDK as a login failure, code 5.
                    UCGameSdk.defaultSdk().login(mContext, null);
                } catch (AliLackActivityException e) {
                    e.printStackTrace();
                    // JSONObject.quote escapes the exception text, so the message is valid JSON
                    // like the one onLoginFailed sends.
                    JuHeSDK.getInstance().onResult(5, "{\"desc\":" + JSONObject.quote(e.toString()) + "}");
                } catch (AliNotInitException e) {
                    e.printStackTrace();
                    JuHeSDK.getInstance().onResult(5, "{\"desc\":" + JSONObject.quote(e.toString()) + "}");
                }
            }
        });

    }

    /**
     * Runs on the caller's thread. The outer catch only prints any other exception, so those reach
     * no callback.
     */
    public void logout() {
        try {
            Log.e("JuHeSDK", "UC logout");
            try {
                UCGameSdk.defaultSdk().logout(mContext, null);
            } catch (AliLackActivityException e) {
                e.printStackTrace();
                JuHeSDK.getInstance().onResult(9, e.toString());
            } catch (AliNotInitException e) {
                e.printStackTrace();
                JuHeSDK.getInstance().onResult(9, e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitExtendData(UserExtraData extraData) {
        String type = extraData.getDataType();
        // Only the "enter" type triggers a UC role report; other types are ignored. A null type
        // throws NullPointerException from the string switch.
        switch (type) {
            case "enter":
                Log.e("JuHeSDK", "submitExtendData  TYPE_ENTER_GAME");
                DoReportUserGameInfoData(extraData);
                break;
            default:
                break;
        }
    }

    /**
     * Only the price comes from params. The order id and channel params are read from the
     * PayResult singleton, so it must already hold this order's data.
     */
    public void pay(final PayParams params) {

        try {
            JuHeSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // notifyUrl and sign must be present in the channel params. If either is
                    // missing, getString throws, the payment is skipped and code 11 is sent.
                    JSONObject jsonObject = PayResult.getInstance().getChannelParams();
                    try {
                        String notifyUrl = jsonObject.getString("notifyUrl");
                        String sign = jsonObject.getString("sign");
                        Log.e("JuHeSDK", "notifyUrl " + notifyUrl);
                        cn.gundam.sdk.shell.param.SDKParams payParams = new cn.gundam.sdk.shell.param.SDKParams();
                        payParams.put("cpOrderId", PayResult.getInstance().getOrderId());
                        payParams.put("notifyUrl", notifyUrl);
                        payParams.put("amount", params.getPrice() + "");
                        // The account id is the channel user id from JuHeSDK's login token, so a
                        // login must have completed first.
                        payParams.put("accountId", JuHeSDK.getInstance().getUToken().getChannelUserId());
                        payParams.put("signType", "MD5");
                        payParams.put("sign", sign);

                        try {
                            UCGameSdk.defaultSdk().pay(mContext, payParams);
                        } catch (AliLackActivityException e) {
                            e.printStackTrace();
                            JuHeSDK.getInstance().onResult(11, "pay fail--");
                        } catch (AliNotInitException e) {
                            e.printStackTrace();
                            JuHeSDK.getInstance().onResult(11, "pay fail--");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        JuHeSDK.getInstance().onResult(11, "pay fail--");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            JuHeSDK.getInstance().onResult(11, "pay fail--");
        }

    }

    private void parseSDKParams(SDKParams sdkParams) {
        // Both keys are read from the JuHe config. Any non-empty UC_Landscape value selects
        // landscape; empty or missing selects portrait.
        mGameId = sdkParams.getString("UC_GAMEID");
        UCLandscape = sdkParams.getString("UC_Landscape");
    }

    private void initSDK() {
        try {
            // Every lifecycle hook is empty, so no Activity event is passed on to UC.
            JuHeSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
                @Override
                public void onRestart() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onStop() {

                }

                @Override
                public void onDestroy() {

                }

                @Override
                public void onNewIntent(Intent intent) {

                }
            });

            // Registered before initSdk, so the receiver is in place for the init events.
            UCGameSdk.defaultSdk().registerSDKEventReceiver(mEventReceiver);
            ParamInfo gameParamInfo = new ParamInfo();
            // A missing or non-numeric game id, for example "abc", makes parseInt throw. The outer
            // catch then reports code 2.
            gameParamInfo.setGameId(Integer.parseInt(mGameId));
            if (!TextUtils.isEmpty(UCLandscape)) {
                gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
            } else {
                gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
            }
            //创建并填充SDKParams
            cn.gundam.sdk.shell.param.SDKParams sdkParams = new cn.gundam.sdk.shell.param.SDKParams();
            sdkParams.put("gameParams", gameParamInfo);

            //初始化SDK
            try {
                UCGameSdk.defaultSdk().initSdk(mContext, sdkParams);
            } catch (AliLackActivityException e) {
                e.printStackTrace();
                // Like the outer catch, this sends code 2.
                Log.e(TAG, "sdk init failed");
                JuHeSDK.getInstance().onResult(2, e.toString());
            }

        } catch (Exception e) {
            // Uses getMessage, which may be null, where the inner catch sends e.toString().
            JuHeSDK.getInstance().onResult(2, e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Normal completion arrives through the receiver's exit events, 15 and 16.
     */
    public void exit() {
        JuHeSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If UC cannot run its exit, the process ends here, as on the exit event.
                    UCGameSdk.defaultSdk().exit(mContext, null);
                } catch (AliNotInitException | AliLackActivityException e) {
                    System.exit(0);
                }
            }
        });
    }


    /**
     * Runs on the caller's thread. roleCTime is always sent as an empty string, and every listed
     * UC exception is swallowed, so a failed report never reaches JuHeSDK.
     */
    private void DoReportUserGameInfoData(UserExtraData extraData) {
        cn.gundam.sdk.shell.param.SDKParams sdkParams = new cn.gundam.sdk.shell.param.SDKParams();

        sdkParams.put("roleId", extraData.getRoleID());
        sdkParams.put("roleName", extraData.getRoleName());
        sdkParams.put("roleLevel", extraData.getRoleLevel());
        sdkParams.put("roleCTime", "");
        sdkParams.put("zoneId", extraData.getServerID());
        sdkParams.put("zoneName", extraData.getServerName());

        try {
            UCGameSdk.defaultSdk().submitRoleData(mContext, sdkParams);
        } catch (IllegalArgumentException e) {

        } catch (AliNotInitException e) {
        } catch (AliLackActivityException e) {
        }

    }
}
