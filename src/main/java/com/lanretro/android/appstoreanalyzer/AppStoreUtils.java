/*
 * Helpers for an app-store lookup: a main-thread check, a connectivity check, a protobuf partner
 * query sent over HTTPS, URL extraction from text, hex and SHA-1 conversion, and HTML page
 * fetching through Jsoup. queryMrs builds a Query with one package entry and the device GUID,
 * hands the serialized bytes to postRequest, and parses the returned bytes as a Response. The
 * client GUID is decoded from the device id on first use and kept in a static field that later
 * queries reuse. queryMrs, postRequest and fetchDocument block on network I/O.
 */
package com.lanretro.android.appstoreanalyzer;

import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.starmobile.protobuf.PartnerService;
import com.lanretro.symlog.Log2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class AppStoreUtils {
    private static final String TAG = "asm_Utils";

    public static final ComponentName emptyComponent =
            new ComponentName("", "");

    // Matches printf-style format specifiers.
    private static final Pattern formatSpecifierPattern = Pattern.compile(
            "%(\\d+\\$)?([-#+ 0,(\\<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])");

    /**
     * Compares thread ids, so the result is true only when called on the thread that runs the
     * context's main looper.
     */
    static boolean isMainThread(Context context) {
        long mainThreadId = context.getMainLooper().getThread().getId();
        long currentThreadId = Thread.currentThread().getId();
        return (mainThreadId == currentThreadId);
    }

    /**
     * Only the active network is checked; when there is none, getActiveNetworkInfo gives null and
     * the result is false rather than an exception.
     */
    static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.
                        getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    /**
     * Sends a single-package query and returns the parsed reply. A null from postRequest (a
     * non-200 status or an I/O error it caught) becomes an IOException here, and reply bytes that
     * are not a valid Response raise InvalidProtocolBufferException.
     */
    static PartnerService.Response queryMrs(final Context context,
            final String partnerKey, final String vendor,
            final String packageName)
            throws IOException, InvalidProtocolBufferException {
        Log2.debug(TAG, "queryMRS: store=" + vendor + " packageName=" + packageName);

        PartnerService.Query.Builder builder =
                PartnerService.Query.newBuilder();
        byte[] uuidBytes = getClientGuid(context);
        // The GUID is optional: when the device id is missing or is not valid hex, the query is
        // sent without it.
        if (uuidBytes != null && uuidBytes.length != 0) {
            builder.setClientGuid(com.google.protobuf.ByteString.copyFrom(uuidBytes));
        }
        builder.setPartnerKey(partnerKey);
        PartnerService.Query.PackageInfo.Builder pkgInfoBuilder =
                PartnerService.Query.PackageInfo.newBuilder();
        pkgInfoBuilder.setCookie(0);
        pkgInfoBuilder.setMarketName(vendor);
        pkgInfoBuilder.setPackageName(packageName);
        builder.addPackages(pkgInfoBuilder);

        byte[] response = postRequest(builder.build().toByteArray());
        if (response == null) {
            throw new IOException("empty server response.");
        }
        PartnerService.Response resp =
                PartnerService.Response.parseFrom(response);
        Log2.debug(TAG, "queryMRS: response=" + resp);

        return resp;
    }

    /**
     * Returns the raw reply body, or null for a null request, a non-200 status or an I/O error
     * caught after the connection is opened; errors from opening the connection itself propagate
     * to the caller.
     */
    private static byte[] postRequest(final byte[] request) throws IOException {
        if (request == null) {
            return null;
        }

        HttpURLConnection urlConnection =
                (HttpURLConnection) new URL("https://partner-api" +
                        ".example/partner").openConnection();
        urlConnection.setRequestMethod("POST");
        // Five-second limits on both connecting and reading stop a stalled server from blocking
        // the caller indefinitely.
        urlConnection.setConnectTimeout(5000);
        urlConnection.setReadTimeout(5000);
        urlConnection.setRequestProperty("Content-Type", "application/octet" +
                "-stream");
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);

        try {
            OutputStream os = urlConnection.getOutputStream();
            try {
                os.write(request);
                os.flush();
            } finally {
                // The request body is written and the stream closed before getResponseMessage and
                // getResponseCode, which send the request and read the status line.
                os.close();
            }

            Log2.debug(TAG, "queryMRS: status=" +
                    urlConnection.getResponseMessage());
            // A non-200 status returns null instead of throwing, so the caller gets the same null
            // as for a caught I/O error.
            if (urlConnection.getResponseCode() !=
                    HttpURLConnection.HTTP_OK) {
                return null;
            }

            InputStream inputStream =
                    new BufferedInputStream(urlConnection.getInputStream());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // Copies the body in chunks of at most 4096 bytes until read returns -1 at end of
                // stream; a 10,000-byte body takes at least three reads (4096 + 4096 + 1808).
                byte[] buffer = new byte[1024 * 4];
                int n;
                while ((n = inputStream.read(buffer)) != -1) {
                    baos.write(buffer, 0, n);
                }
            } finally {
                inputStream.close();
            }

            byte[] response = baos.toByteArray();
            Log2.debug(TAG, "queryMRS: size=" + response.length);
            return response;

        } catch (IOException e) {
            Log2.error(TAG, "queryMRS error: " + e.getMessage());
        } finally {
            // Disconnect runs on every path, including the early null return for a non-200 status
            // and the caught-error path.
            urlConnection.disconnect();
        }
        return null;
    }

    static Uri extractUri(final String body, final String hostName) {
        int startPos = body.indexOf("https://" + hostName);
        if (startPos == -1) {
            startPos = body.indexOf("http://" + hostName);
            if (startPos == -1) {
                return null;
            }
        }

        int endPos = body.indexOf(" ", startPos);

        String urlString = null;
        if (endPos == -1) {
            // the string to the end of the body.
            urlString = body.substring(startPos);
        } else {
            // extract url from start point to the first space.
            urlString = body.substring(startPos, endPos);
        }

        Uri uri = Uri.parse(urlString);

        Log2.debug(TAG, "uri scheme=" + uri.getScheme());
        Log2.debug(TAG, "uri schemeSpecicPart=" + uri.getSchemeSpecificPart());
        Log2.debug(TAG, "uri authority=" + uri.getAuthority());
        Log2.debug(TAG, "uri host=" + uri.getHost());
        Log2.debug(TAG, "uri path=" + uri.getPath());

        return uri;
    }

    /**
     * Pretty-prints the object as JSON with Gson, leaving out static fields, and builds the JSON
     * only when that log level is enabled, so the serialization cost is skipped otherwise.
     */
    static void logJson(final String tag, final Object object) {
        if (Log2.isLoggable("SymantecLog", 2)) {
            Log2.debug(tag, new com.google.gson.GsonBuilder().excludeFieldsWithModifiers(java.lang.reflect.Modifier.STATIC).setPrettyPrinting().create().toJson(object));
        }
    }

    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Set by getClientGuid and shared by all queries; when fromHex gives null the field stays
     * null, so the device id is read and decoded again on the next call.
     */
    private static byte[] clientGuid = null;

    private static byte[] getClientGuid(final Context context) {
        if (clientGuid != null) {
            return clientGuid;
        }
        clientGuid =
                fromHex(DeviceIdProvider.getDeviceId(context));
        return clientGuid;
    }

    /**
     * Hashes the UTF-8 bytes of the text into a 20-byte digest; returns null only if SHA-1 or
     * UTF-8 is unavailable, after logging the text.
     */
    public static byte[] sha1(final String text) {
        MessageDigest sha1;
        byte[] sha1hash = null;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(text.getBytes("UTF-8"));
            sha1hash = sha1.digest();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Log2.error(TAG, "Exception occured while updating "
                    + text + " :" + e.getMessage());
        }
        return sha1hash;
    }

    public static String sha1Hex(final String text) {
        return toHex(sha1(text));
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first: the byte -1 masks to 255 and
     * gives "ff", and 10 gives "0a"; a null array gives null.
     */
    private static String toHex(final byte[] b) {
        if (b == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        int n;
        for (byte aB : b) {
            n = aB & 0xFF;
            sb.append(hexDigits[n >>> 4]).append(hexDigits[n & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Decodes each pair of hex digits into one byte; null input, an odd length or a pair that is
     * not hex gives null, and an empty string gives an empty array. Parsing as a Short and then
     * taking byteValue maps "ff" (255) to -1, a value Byte.parseByte would reject as out of range.
     */
    private static byte[] fromHex(final String input) {
        if (input == null) {
            return null;
        }

        int length = input.length();

        if (length % 2 != 0) {
            return null;
        }

        try {
            byte[] ba = new byte[length / 2];

            for (int i = 0; i < length; i += 2) {
                ba[(i / 2)] =
                        Short.valueOf(input.substring(i, i + 2),
                                16).byteValue();
            }

            return ba;

        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Downloads and parses an HTML page, sending the locale as Accept-Language and a user agent
     * built from the Android release. Returns null for a status other than 200 or when parsing
     * fails, while connection errors propagate as IOException.
     */
    static Document fetchDocument(final Uri uri, final Locale locale)
            throws IOException {
        Log2.debug(TAG, "Jsoup begin");

        Connection.Response response = Jsoup.connect(uri.toString())
                .timeout(5000)
                .header("Accept-Language", locale.toString())
                .userAgent("Mozilla/5.0 (Linux; Android " +
                        android.os.Build.VERSION.RELEASE + ")").execute();

        Log2.debug(TAG, "Jsoup"
                + " contentType=" + response.contentType()
                + " charset=" + response.charset()
                + " bodyLength=" + response.bodyAsBytes().length);

        if (response.statusCode() != HttpURLConnection.HTTP_OK) {
            return null;
        }

        try {
            return response.parse();
        } catch (IOException e) {
            Log2.error(TAG, "parse document failed.");
        }
        return null;
    }
}
