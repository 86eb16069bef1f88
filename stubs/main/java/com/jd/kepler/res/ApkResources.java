// Stand-in for JD Kepler resources (com.jd.kepler.res), not served: only the members this app calls.
package com.jd.kepler.res;

import java.util.HashMap;
import java.util.Map;

public class ApkResources {
    private static final ApkResources INSTANCE = new ApkResources();
    private final Map<String, String> strings = new HashMap<>();

    private ApkResources() {
        strings.put("kepler_check_net", "网络不可用，请检查网络设置");
    }

    public static ApkResources getSingleton() {
        return INSTANCE;
    }

    public String getString(String name) {
        String s = strings.get(name);
        return s != null ? s : name;
    }
}
