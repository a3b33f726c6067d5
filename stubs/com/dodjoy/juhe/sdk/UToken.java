// Stand-in for the host's login token.
package com.dodjoy.juhe.sdk;

public class UToken {
    private final String channelUserId;

    public UToken(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }
}
