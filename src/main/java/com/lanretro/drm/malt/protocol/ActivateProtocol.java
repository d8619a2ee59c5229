/*
 * Builds and sends an activation request for a license key, then checks the signed reply.
 * buildRequest fills t8Request and sets a tail of three fields joined by "&": the encoded key, a
 * transaction id (only when the key is the stored activation key), and the Android id hash. It
 * also sends lastResult as element z, so each server sees how the previous server's attempt ended.
 * This class keeps the base addHeaders, so only User-Agent is sent as a header. The reply checks
 * match the other activation protocols.
 */
package com.lanretro.drm.malt.protocol;

import android.text.TextUtils;

import com.lanretro.crypto.codec.Base16;
import com.lanretro.crypto.codec.Base64;
import com.lanretro.crypto.codec.T8;
import com.lanretro.drm.malt.license.LicenseInfo;
import com.lanretro.drm.malt.license.LicenseManager;
import com.lanretro.drm.malt.license.LicenseUtil;
import com.lanretro.symlog.SymLog;

import java.util.Locale;

public class ActivateProtocol extends Protocol {
    private T8 t8Request;
    private String licenseKey;

    protected ActivateProtocol() {
        super(null);
    }

    /**
     * Returns null with code 7 or 8 set when the machine id or Android id hash is missing.
     * Otherwise returns the encoded request followed by the device-info query string.
     */
    private String buildRequest(Response response) {
        t8Request.init();
        // The s value is kept in t8Request; sendRequest rejects any reply whose n2o does not echo
        // it.
        t8Request.setElement(T8.Element.s, random.nextInt(0x0FFFFFFF));
        t8Request.setElement(T8.Element.r, random.nextInt(0x0FFFFFFF));
        t8Request.setElement(T8.Element.a, 1);
        // lastResult comes from requestFromServers: 0 for the first server, 1 after the previous
        // server returned code 4, and 2 after a fail-open reply. For example, if the first
        // server's connection throws an IOException, the request to the second server carries z =
        // 1.
        t8Request.setElement(T8.Element.z, lastResult);
        t8Request.setElement(T8.Element.pid, Base16.btoi(LicenseManager.getInstance().getConfig().getPid()));
        t8Request.setElement(T8.Element.p, 0);
        Locale locale = getLocale();
        // Locale.US upper-casing keeps the letter i plain under a Turkish default locale.
        t8Request.setElement(T8.Element.e, Base64.btoi(locale.getLanguage().toUpperCase(Locale.US)));
        t8Request.setElement(T8.Element.m, LicenseUtil.getMajorVersion(LicenseManager.getInstance().getConfig().getVersion()));
        t8Request.setElement(T8.Element.v, LicenseUtil.getMinorVersion(LicenseManager.getInstance().getConfig().getVersion()));
        t8Request.setElement(T8.Element.sid, Base16.btoi(LicenseManager.getInstance().getConfig().getSid()));
        t8Request.setElement(T8.Element.vid, Base16.btoi(LicenseManager.getInstance().getConfig().getVid()));
        t8Request.setElement(T8.Element.h, 0);
        if (machineId == null) {
            SymLog.e("ActivateProtocol", "null mid");
            response.setReturnCode(7);
            return null;
        }
        putMachineId(t8Request, machineId);

        String androidIdHash = LicenseUtil.getAndroidIdHash(context);
        if (androidIdHash == null) {
            SymLog.e("ActivateProtocol", "null android id hash");
            response.setReturnCode(8);
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            // The key is encoded with the secret and salt from config before it goes into the
            // tail.
            sb.append(LicenseUtil.encodeLicenseKey(LicenseManager.getInstance().getConfig().getKeyEncodingSecret(), LicenseManager.getInstance().getConfig().getKeyEncodingSalt(), licenseKey));
            sb.append("&");
            // only send the transaction ID if the license key we are sending is the activation key
            LicenseInfo licenseInfo = LicenseManager.getInstance().getLicenseInfo();
            // The match ignores case, so a lower-case copy of the activation key still sends the
            // transaction id. When the keys differ, the tail is the encoded key, then "&&", then
            // the hash; the empty middle field keeps the hash in third place.
            if (licenseKey.equalsIgnoreCase(licenseInfo.getActivationKey())) {
                sb.append(licenseInfo.getTransactionId());
            }
            sb.append("&");
            sb.append(androidIdHash);
            String value6Tail = sb.toString();
            // Passing the byte length keeps multi-byte characters whole.
            t8Request.setBytes(T8.Element.tail, value6Tail.getBytes(), value6Tail.getBytes().length);
        }
        t8Request.setElement(T8.Element.c, 0);

        StringBuffer res = new StringBuffer();
        // Unlike the account and token templates, this one also encodes elements a, z, p and h, so
        // they must be set before encode.
        res.append(t8Request.encode("/8800122/$6-s~5-r/" +
                        "~1-a" +
                        "/#0-z" +
                        "/^3C" +
                        "^3-P" +
                        "~5-p" +
                        "/~1-e" +
                        "~5-m" +
                        "~1-v" +
                        "/~3-S" +
                        "^3-V" +
                        "/@0h" +
                        "~5-g" +
                        "~5-u" +
                        "~5-x" +
                        "~5-y@6-c/",
                T8.ChkAlgorithm.CRC32));

        appendDeviceInfo(res);
        LicenseUtil.logT8("ACTIVATE_2012_8800122_TEMPLATE", t8Request);

        return res.toString();
    }

    @Override
    protected void sendRequest(String ursbase, Response response) {
        String ur = buildRequest(response);

        if (TextUtils.isEmpty(ur)) {
            SymLog.e("ActivateProtocol", "request is empty. this is bad.");
            return;
        }

        sendHttpRequest(ursbase + ur, response);
        // A non-zero code here comes from sendHttpRequest, for example 4 after an IOException;
        // requestFromServers then tries the next server.
        if (response.getReturnCode() != 0) {
            SymLog.d("ActivateProtocol", "returnCode=" + response.getReturnCode());
            return;
        }

        // Statuses other than 0 and 1 return with code 0, so the server loop stops unless the
        // reply is fail-open.
        if (response.getStatus() != 0 && 1 != response.getStatus()) {
            SymLog.d("ActivateProtocol", "status=" + response.getStatus());
            return;
        }

        // Sets code 5 on failure, and the loop does not retry other servers.
        if (!verifySignature(response)) {
            SymLog.e("ActivateProtocol", "invalid signed structure");
            response.setReturnCode(5);
            return;
        }

        // Both a missing n2o and a seed mismatch end with code 5.
        T8 n2o = response.getN2o();
        if (n2o == null) {
            SymLog.e("ActivateProtocol", "n2o not available)");
            response.setReturnCode(5);
            return;
        }

        // check if valid by checking the seeds
        if (n2o.getElement(T8.Element.s) != t8Request.getElement(T8.Element.s)) {
            SymLog.w("ActivateProtocol", "seeds don't match " + n2o.getElement(T8.Element.s) + " " + t8Request.getElement(T8.Element.s));
            response.setReturnCode(5);
            return;
        }

        response.logN2o("activate", n2o);

        // Element d of the verified n2o becomes the days remaining, and code 0 stays as success.
        response.setDaysRemaining(n2o.getElement(T8.Element.d));
    }
}
