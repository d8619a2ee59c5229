/*
 * Persists the downloaded config as one JSON text file in the app's private "shepherd2" directory
 * and reads it back as a JsonObject. Both methods fail quietly: load returns null, and save only
 * logs.
 */
package com.avast.android.shepherd2.internal;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.shepherd2.LH;
import com.avast.android.utils.io.FileUtils;
import com.avast.android.utils.io.StreamUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PersistentShepherd2Config {
    private static File getConfigFile(Context context) {
        File dir = context.getDir("shepherd2", Context.MODE_PRIVATE);
        return new File(dir, "shepherd2.config");
    }

    /**
     * Returns null for a null context, a missing file, a read error, or content that is not a JSON
     * object.
     */
    public static JsonObject load(Context context) {
        if (context == null) {
            return null;
        }
        File configFile = getConfigFile(context);
        if (!configFile.exists()) {
            return null;
        }
        byte[] bytes;
        try (FileInputStream fis = new FileInputStream(configFile)) {
            bytes = StreamUtils.readBytes(fis);
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            LH.def.error(e, "Failed to load persisted config:" + e.getMessage());
            return null;
        } catch (JsonSyntaxException | IllegalStateException e) {
            LH.def.error(e, "Failed to load persisted config:" + e.getMessage());
            FileUtils.deleteRecursively(configFile);
        }

        return null;
    }

    public static void save(Context context, String json) {
        if (context == null) {
            return;
        }
        // A null or empty string is never written, so any existing file stays as it was.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        File configFile = getConfigFile(context);
        try {
            FileUtils.writeString(configFile, json);
        } catch (Exception e) {
            LH.def.error(e, "Unable to store shepherd2 config file");
        }
    }
}
