package com.lanretro.android.appstoreanalyzer;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.lanretro.symlog.Log2;

import java.util.Collection;
import java.util.List;

/**
 * The app store search configuration: one {@link AppStoreSearchConfig} per supported store. It is
 * JSON, held as the text of the XML resource {@link ResourceIds.XmlIds#app_search_config}.
 */
final class AppSearchConfig {
    private static final String TAG = "asm_AppSearchCfg";

    @SerializedName("appStoreSearchConfigs")
    List<AppStoreSearchConfig> appStoreSearchConfigs;

    /** Returns null when the resource is missing or its JSON does not parse. */
    static AppSearchConfig readConfig(Context context) {
        StringBuilder json = new StringBuilder();
        try (XmlResourceParser parser = context.getResources().getXml(ResourceIds.XmlIds.app_search_config)) {
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.TEXT) {
                    json.append(parser.getText());
                }
            }
            AppSearchConfig config = new Gson().fromJson(json.toString(), AppSearchConfig.class);
            if (config == null || config.appStoreSearchConfigs == null) {
                return null;
            }
            return config;
        } catch (JsonParseException | org.xmlpull.v1.XmlPullParserException | java.io.IOException
                | android.content.res.Resources.NotFoundException e) {
            Log2.error(TAG, "readConfig: " + e.getMessage());
            return null;
        }
    }

    /** Adds the package names of the store apps that the configs cover. */
    void getPackageNames(Collection<String> out) {
        for (AppStoreSearchConfig config : appStoreSearchConfigs) {
            if (config.storePackageNames != null) {
                out.addAll(config.storePackageNames);
            }
        }
    }
}
