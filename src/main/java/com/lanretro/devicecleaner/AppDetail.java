/*
 * Gson maps each entry of the bundled app_details.json array onto this pairing of package name and
 * app name; a missing field reads back as an empty string, never null.
 */
package com.lanretro.devicecleaner;

import com.google.gson.annotations.SerializedName;

class AppDetail {
    @SerializedName("app")
    private String appName;
    @SerializedName("package")
    private String packageName;

    String getAppName() {
        return appName != null ? appName : "";
    }

    String getPackageName() {
        return packageName != null ? packageName : "";
    }
}
