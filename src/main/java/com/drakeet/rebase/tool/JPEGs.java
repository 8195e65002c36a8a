/*
 * Builds two URLs for the same placeholder.jpg: one under the android_asset scheme and one
 * appended to AppConfig.baseUrl.
 */
package com.drakeet.rebase.tool;

import unnamed.AppConfig;

/**
 * The app's placeholder JPEG, shipped as an asset and served by the API server.
 */
public class JPEGs {
    private static final String NAME = "placeholder.jpg";

    public static String getLocalUrl() {
        return "file:///android_asset/" + NAME;
    }

    public static String getRemoteUrl() {
        // Plain concatenation, so baseUrl must end with a slash.
        return AppConfig.baseUrl() + NAME;
    }
}
