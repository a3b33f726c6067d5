// Stand-in for the order that the host's server made, set by the host before a pay.
package com.dodjoy.juhe.sdk;

import org.json.JSONObject;

public class PayResult {
    private static final PayResult instance = new PayResult();
    private String orderId;
    private JSONObject channelParams;

    public static PayResult getInstance() {
        return instance;
    }

    public void setOrder(String orderId, JSONObject channelParams) {
        this.orderId = orderId;
        this.channelParams = channelParams;
    }

    public String getOrderId() {
        return orderId;
    }

    public JSONObject getChannelParams() {
        return channelParams;
    }
}
