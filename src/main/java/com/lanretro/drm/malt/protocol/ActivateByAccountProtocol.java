/*
 * Builds an activation request from an account name, sends it, and checks the signed reply.
 * sendRequest calls buildRequest, which fills t8Request with random values, product config,
 * locale, the machine id and a tail of the account name and Android id hash, then encodes it with
 * a CRC32 check and adds Protocol's device info. sendHttpRequest in the base class calls this
 * class's addHeaders before it connects. A reply is accepted only if its signature verifies and
 * its n2o echoes the s value that was sent.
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

public class ActivateByAccountProtocol extends Protocol {
    private T8 t8Request;
    private String accountName;

    protected ActivateByAccountProtocol() {
        super(null);
    }

    /**
     * Returns the path to append to the server base. On failure it returns null and sets code 7
     * (no machine id) or 8 (no Android id hash); sendRequest then stops, and requestFromServers
     * ends its server loop on that code.
     */
    private String buildRequest(Response response) {
        t8Request.init();

        // nextInt(0x0FFFFFFF) gives 0 to 0x0FFFFFFE; t8Request keeps this s so sendRequest can
        // compare it with the reply after sending.
        t8Request.setElement(T8.Element.s, random.nextInt(0x0FFFFFFF));
        t8Request.setElement(T8.Element.r, random.nextInt(0x0FFFFFFF));
        t8Request.setElement(T8.Element.pid, Base16.btoi(LicenseManager.getInstance().getConfig().getPid()));
        Locale locale = getLocale();
        // Upper-casing with Locale.US keeps "it" as "IT" even when the device's default locale is
        // Turkish.
        t8Request.setElement(T8.Element.e, Base64.btoi(locale.getLanguage().toUpperCase(Locale.US)));
        t8Request.setElement(T8.Element.m, LicenseUtil.getMajorVersion(LicenseManager.getInstance().getConfig().getVersion()));
        t8Request.setElement(T8.Element.v, LicenseUtil.getMinorVersion(LicenseManager.getInstance().getConfig().getVersion()));
        t8Request.setElement(T8.Element.sid, Base16.btoi(LicenseManager.getInstance().getConfig().getSid()));
        t8Request.setElement(T8.Element.vid, Base16.btoi(LicenseManager.getInstance().getConfig().getVid()));

        if (machineId == null) {
            SymLog.e("ActivateByAccountProto", "null mid");
            response.setReturnCode(7);
            return null;
        }

        putMachineId(t8Request, machineId);

        String androidIdHash = LicenseUtil.getAndroidIdHash(context);
        if (androidIdHash == null) {
            SymLog.e("ActivateByAccountProto", "null android id hash");
            response.setReturnCode(8);
            return null;
        } else {
            String value6Tail = accountName + "&" + androidIdHash;
            // The length is the byte count of the encoded string, not its character count, so a
            // non-ASCII name is counted in full.
            t8Request.setBytes(T8.Element.tail, value6Tail.getBytes(), value6Tail.getBytes().length);
        }

        t8Request.setElement(T8.Element.c, 0);

        StringBuffer sb = new StringBuffer();
        // The encoded text opens the request path; appendDeviceInfo then adds a query string
        // beginning "?MFN=".
        sb.append(t8Request.encode("/228292212/$6-s~5-r/" +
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
        LicenseUtil.logT8("ACTIVATE_BY_ACCOUNT_2012_228292212_TEMPLATE", t8Request);

        return sb.toString();
    }

    @Override
    protected void addHeaders(Map<String, String> headers, Response response) {
        super.addHeaders(headers, response);

        if (response.getReturnCode() != 0)
            return;

        // Code 7 here makes sendHttpRequest return before any connection is opened.
        if (machineId == null) {
            SymLog.e("ActivateByAccountProto", "null mid");
            response.setReturnCode(7);
            return;
        }

        headers.put("X-Symc-Machine-Id", machineId);
    }

    @Override
    protected void sendRequest(String ursbase, Response response) {
        String ur = buildRequest(response);

        if (TextUtils.isEmpty(ur)) {
            SymLog.e("ActivateByAccountProto", "request is empty. this is bad.");
            return;
        }

        sendHttpRequest(ursbase + ur, response);
        if (response.getReturnCode() != 0) {
            SymLog.d("ActivateByAccountProto", "returnCode=" + response.getReturnCode());
            return;
        }

        // Statuses 0 and 1 go on to checking. Any other status returns with the code still 0, so
        // requestFromServers stops there unless the reply is fail-open.
        if (response.getStatus() != 0 && 1 != response.getStatus()) {
            SymLog.d("ActivateByAccountProto", "status=" + response.getStatus());
            return;
        }

        // Only a reply whose SIGNATURE verifies is read further. Code 5 ends the server loop.
        if (!verifySignature(response)) {
            SymLog.e("ActivateByAccountProto", "invalid signed structure");
            response.setReturnCode(5);
            return;
        }

        // t8Request is re-initialised on every buildRequest, so the s compared below is the one
        // sent to this server.
        T8 n2o = response.getN2o();
        if (n2o == null) {
            SymLog.d("ActivateByAccountProto", "n2o not available)");
            response.setReturnCode(5);
            return;
        }
        // check if valid by checking the seeds
        if (n2o.getElement(T8.Element.s) != t8Request.getElement(T8.Element.s)) {
            SymLog.w("ActivateByAccountProto", "seeds don't match " + n2o.getElement(T8.Element.s) + " " + t8Request.getElement(T8.Element.s));
            response.setReturnCode(5);
            return;
        }

        response.logN2o("activate", n2o);

        // The days come from element d of the verified n2o, and the return code stays 0 as
        // success.
        response.setDaysRemaining(n2o.getElement(T8.Element.d));
    }
}
