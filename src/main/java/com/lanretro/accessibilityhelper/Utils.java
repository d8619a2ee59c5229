/*
 * Static helpers: a gate for the node pool patch, two string splitters, and loaders that read
 * Gson-parsed objects from raw JSON resources by id, by name, or by a name chosen through
 * JsonSelectConfig. The JSON loaders chain from config to resource name to resource id, and each
 * step turns a missing or unreadable resource into a null result instead of an exception. The
 * package version lookup gives 0 for packages it cannot find.
 */
package com.lanretro.accessibilityhelper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.lanretro.symlog.SymLog;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utils {

    /**
     * Matches a single {@code java.util.Formatter} format specifier.
     */
    private static final Pattern formatPattern = Pattern
      .compile("%(\\d+\\$)?([-#+ 0,(\\<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])");

    /**
     * Read by DefaultAccessibilityService before it patches the AccessibilityNodeInfo pool; a
     * false result makes that method return without changing anything.
     */
    public static boolean isPatchEnabled() {
        return false;
    }

    /**
     * Splits a formatting string into several elements based on {@code java.util.Formatter}
     * specifications.
     * 
     * @param formatters formatting string
     */
    static List splitFormatSpecifiers(String formatters) {

        Matcher matcher = formatPattern.matcher(formatters);
        List<String> formatStrings = new ArrayList<>();

        // Literal runs and specifiers alternate in the result, each specifier on its own. Example:
        // "Hello %s, %5.2f%%" yields "Hello ", "%s", ", ", "%5.2f" and "%%", and the loop ends
        // when pos reaches 17, the length. An empty string yields an empty list.
        int pos = 0;
        while (pos < formatters.length()) {

            if (!matcher.find(pos)) {
                formatStrings.add(formatters.substring(pos));
                break;
            } else {
                // No literal is added when the specifier starts right at pos, so the list never
                // holds empty strings.
                if (matcher.start() != pos) {
                    formatStrings.add(formatters.substring(pos, matcher.start()));
                }

                formatStrings.add(formatters.substring(matcher.start(), matcher.end()));
            }

            // Every match is at least two characters long, so pos always advances and the loop
            // ends.
            pos = matcher.end();
        }

        for (String s : formatStrings) {
            SymLog.d("Utils", "formatStrings="+s);
        }
        return formatStrings;
    }

    /**
     * Splits a string into arguments on whitespace boundaries, except inside quotes.
     * 
     * @param args arguments
     */
    static List splitWhitespaceRespectingQuotes(String args) {

        // Quote characters stay inside the tokens, and a run of whitespace outside quotes counts
        // as one separator. Example: a "b c" d yields a, "b c" and d, because the space inside the
        // quotes does not split.
        List parts = new ArrayList<>();
        int startOfSubstring = 0;
        boolean inString = false;
        boolean lastCharWasWhitespace = true;

        for (int i = 0; i < args.length(); i++) {
            if (Character.isWhitespace(args.charAt(i))) {
                if (!inString) {
                    if (!lastCharWasWhitespace) {
                        parts.add(args.substring(startOfSubstring, i));
                    }
                    startOfSubstring = i + 1;
                }
                lastCharWasWhitespace = true;
            } else {
                if (args.charAt(i) == '"') {
                    inString = !inString;
                }
                lastCharWasWhitespace = false;
            }
        }
        // An unclosed quote drops the trailing text, so a "b yields only a; trailing whitespace
        // leaves startOfSubstring at the length, so nothing more is added.
        if (startOfSubstring < args.length() && !inString) {
            parts.add(args.substring(startOfSubstring));
        }
        return parts;
    }

    /**
     * Accepts null and swallows IOException, so the finally block below can close both streams
     * without throwing.
     */
    private static void closeQuietly(Closeable object) {
        if (object != null) {
            try {
                object.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    /**
     * Reads a JSON file from the raw resources and returns an object of the given class
     * initialized from it. If the resource does not exist or cannot be parsed, we just
     * return null.
     */
    public static Object fromJsonRawResource(Context context, Gson gson, int resId,
                                             Class cls) {
        Object result = null;
        InputStream input = null;
        InputStreamReader reader = null;
        try {
            input = context.getResources().openRawResource(resId);
            reader = new InputStreamReader(input, StandardCharsets.UTF_8);
            // Only a missing resource and Gson syntax or I/O errors become null; other runtime
            // exceptions propagate to the caller.
            result = gson.fromJson(reader, cls);
        } catch (Resources.NotFoundException e) {
            SymLog.e("Utils", "fromJson: " + resId + " " + e);
        }

        // Just ignore the corrupted resource.
        catch (JsonSyntaxException e) {
            SymLog.e("Utils", "fromJson: " + resId + " " + e);
        } catch (JsonIOException e) {
            SymLog.e("Utils", "fromJson: " + resId + " " + e);
        } finally {
            // Both are closed; the reader wraps input, so input ends up closed in either case.
            closeQuietly(input);
            closeQuietly(reader);
        }

        return result;
    }

    private static Object fromJsonResourceName(Context context, Gson gson,
                                                       String resourceName, Class cls) {
        Object result;
        Resources resources = context.getResources();

        // getIdentifier returns 0 for an unknown name; openRawResource then throws
        // Resources.NotFoundException, which fromJsonRawResource turns into null.
        int id = resources.getIdentifier(resourceName, "raw",
                context.getPackageName());
        result = fromJsonRawResource(context, gson, id, cls);
        return result;
    }

    /**
     * Loads an object from a raw JSON resource, choosing one among available files using a
     * JsonSelectConfig.
     *
     * @return the loaded object, or null if no selection was found or the selected file could not be read.
     */
    public static Object fromJsonConfig(Context context, Gson gson,
                                                Collection resources, String configKey,
                                                Class cls) {
        // A null selection from JsonSelectConfig.readConfig gives null straight away; otherwise
        // getName is looked up as a raw resource name in this app's package.
        JsonSelectConfig selectFile = JsonSelectConfig.readConfig(context, resources,
                configKey);
        if (selectFile == null) {
            return null;
        } else {
            return fromJsonResourceName(context, gson, selectFile.getName(),
                    cls);
        }
    }

    static int getPackageVersionCode(Context context, String packageName) {
        try {
            // Reads the int versionCode field; a package that PackageManager cannot find gives 0.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            SymLog.e("Utils", "getPackageVersionCode: not found " + packageName);
            return 0;
        }
    }
}
