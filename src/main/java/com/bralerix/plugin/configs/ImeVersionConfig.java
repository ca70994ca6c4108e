/*
 * Maps a keyboard's package name to the lowest versionCode it needs for this theme, and gives 0
 * for any package the table leaves out.
 */
package com.bralerix.plugin.configs;

import java.util.HashMap;
import java.util.Map;

/**
 * the lowest versionCode of each keyboard that can use this theme.
 */
public class ImeVersionConfig {

    private static final Map<String, Integer> SUPPORT_VERSIONS = new HashMap<>();

    static {
        SUPPORT_VERSIONS.put("com.ikeyboard.theme.petal", 100);
    }

    /**
     * @param packageName keyboard's package name
     * @return the lowest supported versionCode, 0 for a keyboard the table doesn't name
     */
    public static int getSupportVersion(String packageName) {
        Integer version = SUPPORT_VERSIONS.get(packageName);
        // A missing entry would fail on unboxing null, so it is turned into 0 here.
        return version == null ? 0 : version;
    }
}
