// Stand-in for the host's array helper, doing its real work.
package com.dodjoy.juhe.sdk.utils;

public class Arrays {
    public static boolean contain(String[] array, String value) {
        return java.util.Arrays.asList(array).contains(value);
    }
}
