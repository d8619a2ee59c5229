/*
 * Builds and sends an activation request keyed by a connect token, then checks the signed reply.
 * buildRequest fills t8Request with two random values, product and version config, locale, machine
 * id, and a tail of the token plus the Android id hash. It encodes these with a CRC32 check and
 * appends device info. sendRequest sends the result through Protocol.sendHttpRequest, which calls
 * addHeaders here to add the machine id header. It accepts the reply only when status, signature
 * and the echoed s value all check out.
 */
package com.lanretro.drm.malt.protocol;

import android.text.TextUtils;

import com.lanretro.crypto.codec.Base16;
import com.lanretro.crypto.codec.Base64;
import com.lanretro.crypto.codec.T8;
import com.lanretro.drm.malt.license.LicenseManager;
import com.lanretro.drm.malt.license.LicenseUtil;
import com.lanretro.symlog.SymLog;

import java.util.Locale;
import java.util.Map;

public class ActivateByConnectTokenProtocol extends Protocol {
    private T8 t8Request;
    private String connectToken;

    protected ActivateByConnectTokenProtocol() {
        super(null);
    }

    /**
     * Returns null after setting code 7 or 8 when the machine id or Android id hash is missing.
     * sendRequest treats null as empty and returns, so that code is what requestFromServers sees.
     */
    private String buildRequest(Response response) {
        t8Request.init();

        // Values run from 0 to 0x0FFFFFFE. s must survive in t8Request until the reply is checked.
        t8Request.setElement(T8.Element.s, random.nextInt(0x0FFFFFFF));
        t8Request.setElement(T8.Element.r, random.nextInt(0x0FFFFFFF));
        t8Request.setElement(T8.Element.pid, Base16.btoi(LicenseManager.getInstance().getConfig().getPid()));
        Locale locale = getLocale();
        // Locale.US upper-casing gives the same result on every device locale; for example, "id"
        // always becomes "ID".
        t8Request.setElement(T8.Element.e, Base64.btoi(locale.getLanguage().toUpperCase(Locale.US)));
        t8Request.setElement(T8.Element.m, LicenseUtil.getMajorVersion(LicenseManager.getInstance().getConfig().getVersion()));
        t8Request.setElement(T8.Element.v, LicenseUtil.getMinorVersion(LicenseManager.getInstance().getConfig().getVersion()));
        t8Request.setElement(T8.Element.sid, Base16.btoi(LicenseManager.getInstance().getConfig().getSid()));
        t8Request.setElement(T8.Element.vid, Base16.btoi(LicenseManager.getInstance().getConfig().getVid()));

        if (machineId == null) {
            SymLog.e("ActivateByConnectTokenProto", "null mid");
            response.setReturnCode(7);
            return null;
        }

        putMachineId(t8Request, machineId);

        String androidIdHash = LicenseUtil.getAndroidIdHash(context);
        if (androidIdHash == null) {
            SymLog.e("ActivateByConnectTokenProto", "null android id hash");
            response.setReturnCode(8);
            return null;
        } else {
            // For a token "abc", the tail is "abc&" followed by the hash. setBytes gets the UTF-8
            // byte length rather than the character count.
            String value6Tail = connectToken + "&" + androidIdHash;
            t8Request.setBytes(T8.Element.tail, value6Tail.getBytes(), value6Tail.getBytes().length);
        }

        t8Request.setElement(T8.Element.c, 0);

        StringBuffer sb = new StringBuffer();
        // Every element set above, including c = 0, is read by this encode call, so a new element
        // needs a matching template entry.
        sb.append(t8Request.encode("/228228131/$6-s~5-r/" +
                        "^3C" +
                        "^3-P" +
                        "/~1-e" +
                        "~5-m" +
                        "~1-v" +
                        "/~3-S" +
                        "^3-V" +
                        "/~5-g" +
                        "~5-u" +
                        "~5-x" +
                        "~5-y@6-c/",
                T8.ChkAlgorithm.CRC32));

        appendDeviceInfo(sb);
        LicenseUtil.logT8("ACTIVATE_BY_TOKEN_2013_228228131_TEMPLATE", t8Request);

        return sb.toString();
    }

    @Override
    protected void addHeaders(Map<String, String> headers, Response response) {
        // The base call sets the return code to 0 and adds User-Agent before the machine id header
        // is added.
        super.addHeaders(headers, response);

        if (response.getReturnCode() != 0)
            return;

        // A missing machine id sets code 7, which makes sendHttpRequest stop before connecting.
        if (machineId == null) {
            SymLog.e("ActivateByConnectTokenProto", "null mid");
            response.setReturnCode(7);
            return;
        }

        headers.put("X-Symc-Machine-Id", machineId);
    }

    @Override
    protected void sendRequest(String ursbase, Response response) {
        String ur = buildRequest(response);

        // The code set by buildRequest is left unchanged on this path.
        if (TextUtils.isEmpty(ur)) {
            SymLog.e("ActivateByConnectTokenProto", "request is empty. this is bad.");
            return;
        }

        sendHttpRequest(ursbase + ur, response);
        if (response.getReturnCode() != 0) {
            SymLog.d("ActivateByConnectTokenProto", "returnCode=" + response.getReturnCode());
            return;
        }

        // Only statuses 0 and 1 continue; others return with code 0 from sendHttpRequest.
        if (response.getStatus() != 0 && 1 != response.getStatus()) {
            SymLog.d("ActivateByConnectTokenProto", "status=" + response.getStatus());
            return;
        }

        // Failure sets code 5, which requestFromServers treats as a stop, not a retry.
        if (!verifySignature(response)) {
            SymLog.e("ActivateByConnectTokenProto", "invalid signed structure");
            response.setReturnCode(5);
            return;
        }

        // n2o is read only after the signature has verified; the s it carries must equal the value
        // this buildRequest drew.
        T8 n2o = response.getN2o();
        if (n2o == null) {
            SymLog.d("ActivateByConnectTokenProto", "n2o not available)");
            response.setReturnCode(5);
            return;
        }
        // check if valid by checking the seeds
        if (n2o.getElement(T8.Element.s) != t8Request.getElement(T8.Element.s)) {
            SymLog.w("ActivateByConnectTokenProto", "seeds don't match " + n2o.getElement(T8.Element.s) + " " + t8Request.getElement(T8.Element.s));
            response.setReturnCode(5);
            return;
        }

        response.logN2o("activate", n2o);

        // Success leaves the code at 0; the days come from element d.
        response.setDaysRemaining(n2o.getElement(T8.Element.d));
    }
}
