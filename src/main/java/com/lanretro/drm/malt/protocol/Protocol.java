/*
 * Runs an activation request against each configured server in turn. requestFromServers reads the
 * comma-separated "sas.servers" property and calls the subclass's sendRequest for each server.
 * sendRequest builds a URL, calls sendHttpRequest, and on success calls verifySignature. One
 * Response is reused for every server, and its return code drives both the loop and the early
 * exits in each step. context must be set before getLocale, appendDeviceInfo or verifySignature
 * run. connection and aborted are read under the object's lock.
 */
package com.lanretro.drm.malt.protocol;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.lanretro.crypto.codec.T8;
import com.lanretro.drm.malt.license.LicenseManager;
import com.lanretro.drm.malt.license.LicenseUtil;
import com.lanretro.propertymanager.PropertyManager;
import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

public abstract class Protocol {

    /**
     * Subclasses draw their random s and r values from this source.
     */
    protected final SecureRandom random = new SecureRandom();
    /**
     * This is assigned inside a synchronized block so isAborted, which is also synchronized, sees
     * the current connection.
     */
    private HttpURLConnection connection = null;
    private boolean aborted = false;
    protected Context context;
    /**
     * This is reset to 0 at the start of requestFromServers, then set to 1 after a code-4 reply
     * and to 2 after a fail-open reply. ActivateProtocol sends it as element z.
     */
    protected int lastResult = 0;
    protected String machineId;

    public Protocol(String mid) {
        machineId = mid;
    }

    protected Locale getLocale() {
        return context.getResources().getConfiguration().locale;
    }

    /**
     * Returns true only when a connection has been opened and aborted is set, so a flag set before
     * any connection reads as false.
     */
    public synchronized boolean isAborted() {
        return (connection != null) && aborted;
    }

    protected void putMachineId(T8 t8, String mid) {
        LicenseUtil.setMachineId(t8, mid);
    }


    /**
     * Subclass overrides call this first, because it resets the return code to 0; sendHttpRequest
     * treats any non-zero code after this call as a reason not to connect.
     */
    protected void addHeaders(Map<String, String> headers,
                              Response response) {
        response.setReturnCode(0);
        headers.put("User-Agent", new PropertyManager().getUserAgent());
    }

    /**
     * Appends a query string that starts with "?MFN=", so it must be added after the encoded
     * request and only once. For a manufacturer of " Foo ", the value is trimmed to "Foo" and MFN
     * becomes "Rm9v"; NO_WRAP keeps line breaks out of the URL.
     */
    protected void appendDeviceInfo(StringBuffer sb) {
        // manufacturer name
        String manufacturer = Build.MANUFACTURER;
        SymLog.d("Protocol", "MANUFACTURER=" + manufacturer);

        String TrimmedStr = manufacturer.trim();
        SymLog.d("Protocol", "manufacturerTrimmed=" + TrimmedStr);

        String mfn = Base64.encodeToString(TrimmedStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        SymLog.d("Protocol", "MFN=" + mfn);
        sb.append("?MFN=");
        sb.append(mfn);

        // model number
        String model = Build.MODEL;
        SymLog.d("Protocol", "MODEL=" + model);

        TrimmedStr = model.trim();
        SymLog.d("Protocol", "modelTrimmed=" + TrimmedStr);

        String mfm = Base64.encodeToString(TrimmedStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        SymLog.d("Protocol", "MFM=" + mfm);
        sb.append("&MFM=");
        sb.append(mfm);

        // language
        try {
            // getISO3Language throws MissingResourceException when no three-letter code exists; in
            // that case OLA is left out and the other parameters still go on. For the locale
            // en_US, OLA is ENG.
            Locale locale = getLocale();
            String l3 = locale.getISO3Language();
            l3 = l3.toUpperCase(Locale.US);
            SymLog.d("Protocol", "ISO3Language=" + l3);
            sb.append("&OLA=");
            sb.append(l3);
        } catch (MissingResourceException e) {
            SymLog.e("Protocol", "MissingResourceException OLA: " + e);
        }
        // country
        try {
            Locale locale = getLocale();
            // For en_US, OLO is USA. A locale with no country gives an empty string rather than an
            // exception, so "&OLO=" is sent with no value.
            String c3 = locale.getISO3Country().toUpperCase(Locale.US);
            SymLog.d("Protocol", "ISO3COUNTRY=" + c3);
            sb.append("&OLO=");
            sb.append(c3);
        } catch (MissingResourceException f) {
            SymLog.e("Protocol", "MissingResourceException OLO: " + f);
        }

        // device name: manufacturer and model
        String name = Base64.encodeToString((manufacturer.trim() + "_" + model.trim()).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        SymLog.d("Protocol", "NAM=" + name);
        sb.append("&NAM=");
        sb.append(name);
    }

    /**
     * The loop continues only on code 4 (move to the next server) or on code 0 with fail-open.
     * Code 2 stops it, and so does any other code, or 0 without fail-open. For example, with
     * servers A and B: if A times out, the code is 4 and lastResult becomes 1, so B is tried; if B
     * succeeds, the loop breaks and B's response is returned. When the list runs out, the last
     * server's code is returned.
     */
    public Response requestFromServers() {
        Response response = new Response();
        // If servers is somehow empty this 3 would be returned; otherwise each pass calls reset
        // before sendRequest writes a fresh code.
        response.setReturnCode(3);
        PropertyManager propertyManager = new PropertyManager();
        String[] servers = propertyManager.getProperties().getProperty("sas.servers").trim().split(",");
        SymLog.d("Protocol", "servers=" + Arrays.toString(servers));
        lastResult = 0;
        for (String server : servers) {
            response.reset();
            sendRequest(server, response);
            if (0x02 == response.getReturnCode()) { // abort has been signalled, break
                break;
            } else if (0x04 == response.getReturnCode()) { // retry next ur
                lastResult = 1;
            } else if (0 == response.getReturnCode()) {
                if (response.isFailOpen()) {
                    lastResult = 2;
                } else {
                    break;
                }
            } else {
                SymLog.d("Protocol", "invalid or no response from " + server);
                break;
            }
        }
        return response;
    }

    protected abstract void sendRequest(String server, Response response);

    /**
     * Returns true only when SIGNATURE is present, the Android id hash is available, and the
     * rebuilt data verifies against the public key in config. The data is the hash, vid, pid and
     * sid from config, a fixed run of eight zeros, and then the decoded subscription. Order and
     * content must match byte for byte what was signed, so any change to this sequence makes every
     * reply fail.
     */
    protected boolean verifySignature(Response response) {
        String signature = response.getValue6("SIGNATURE");
        if (TextUtils.isEmpty(signature)) {
            return false;
        }
        SymLog.d("Protocol", "SIGNATURE=" + signature);

        StringBuilder sb = new StringBuilder();

        String androidIdHash = LicenseUtil.getAndroidIdHash(context);
        if (androidIdHash == null) {
            SymLog
                .e("Protocol", "null android id hash");
            return false;
        } else {
            sb.append(androidIdHash);
        }
        sb.append(LicenseManager.getInstance().getConfig().getVid());
        sb.append(LicenseManager.getInstance().getConfig().getPid());
        sb.append(LicenseManager.getInstance().getConfig().getSid());
        sb.append("00000000");

        // N2OV5 takes priority and DAYS is the fallback; with neither present, the data ends at
        // the eight zeros.
        String encodedSubscription = response.getValue6("N2OV5");
        if (TextUtils.isEmpty(encodedSubscription))
            encodedSubscription = response.getValue6("DAYS");
        if (!TextUtils.isEmpty(encodedSubscription)) {
            SymLog.w("Protocol", "encodedSubscription=" + encodedSubscription);
            sb.append(LicenseUtil.decodeSubscription(encodedSubscription.getBytes()));
        }
        SymLog.w("Protocol", "signed structure data=" + sb);

        String pem = LicenseManager.getInstance().getConfig().getPublicKey();
        if (!LicenseUtil.verifySignature(sb.toString().getBytes(), signature, pem)) {
            SymLog.w("Protocol", "signed structure verification failed");
            return false;
        }
        SymLog.d("Protocol", "signed structure signature verification succeeded");

        return true;
    }

    /**
     * On return the code shows the outcome: 3 for an unparseable URL, 2 for an abort, 4 for an
     * IOException without an abort, 5 for a non-200 reply or a failed parse, and 0 only when
     * parseConnection succeeds. Any code set by addHeaders is also left in place.
     */
    protected void sendHttpRequest(String url, Response response) {
        SymLog.d("Protocol", "url=" + url);
        URL message = null;
        try {
            message = new URL(url);
        } catch (MalformedURLException mue) {
            SymLog.e("Protocol", "Unable to parse URL " + url);
            response.setReturnCode(3);
            return;
        }
        // stop if an abort has been signalled
        if (isAborted()) {
            SymLog.i("Protocol", "abort has been signalled");
            response.setReturnCode(0x02);
            return;
        }

        //Create HTTP header properties
        Map<String, String> headers = new HashMap<String, String>();
        addHeaders(headers, response);
        if (response.getReturnCode() != 0) {
            SymLog.e("Protocol", "addHttpHeader failed");
            return;
        }
        boolean ok = false;
        try {
            synchronized (this) {
                connection = (HttpURLConnection)
                    FirebasePerfUrlConnection.instrument(message.openConnection());
            }
            // Both timeouts are 30000 ms, that is 30 seconds each, so one server can take about a
            // minute before the IOException path moves on to the next.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            for (String key : headers.keySet()) {
                String value = headers.get(key);
                connection.addRequestProperty(key, value);
                SymLog.d("Protocol", "add Http header " + key + " = " + value);
            }

            connection.connect();

            int response_code = connection.getResponseCode();
            // The code is set to 5 before parsing, so a non-200 status or a failed parse leaves 5
            // rather than the 0 from addHeaders.
            response.setReturnCode(5);

            if (HttpURLConnection.HTTP_OK == response_code) {
                ok = response.parseConnection(connection);
                if (!ok)
                    SymLog
                        .e("Protocol", "Response.parse failed");
            } else {
                SymLog.e("Protocol", "http response status invalid " + response_code);
            }
        } catch (IOException e) {
            SymLog
                .e(
                    "Protocol", "Exception during connection: " + e);
            // An IOException during an abort gives code 2, which stops requestFromServers. Any
            // other IOException gives 4, which moves it to the next server.
            if (isAborted()) {
                response.setReturnCode(0x02);
            } else {
                response.setReturnCode(4);
            }
        } finally {
            // Disconnect runs on every path after the connection was opened, including failed
            // parses and exceptions.
            if (connection != null)
                connection.disconnect();
        }

        if(!ok)
            return;

        // Success is set only after parseConnection returns true. Subclasses rely on code 0 to go
        // on to the status and signature checks.
        response.setReturnCode(0);
        SymLog
            .d("Protocol", "response received");
    }
}
