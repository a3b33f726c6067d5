// Stand-in for the host's pay request.
package com.dodjoy.juhe.sdk;

public class PayParams {
    private final int price;

    public PayParams(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
