// Stand-in for the host's channel params, as the host reads them from its config.
package com.dodjoy.juhe.sdk;

import java.util.HashMap;

public class SDKParams extends HashMap<String, String> {
    public String getString(String key) {
        return get(key);
    }
}
