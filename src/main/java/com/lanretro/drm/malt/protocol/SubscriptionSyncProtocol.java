/*
 * Sends a subscription sync request carrying the product serial, locale language, machine id
 * parts, ids and subscription days remaining. It accepts the reply only after status, signature
 * and seed checks, then stores the days remaining. The request is three T8 blocks nested by tail:
 * licenseT8 is encoded into the tail of versionT8, and versionT8 together with the hashed Android
 * id goes into the tail of requestT8. buildRequest must run before the reply checks in
 * sendRequest, because the s seed read from requestT8 there was set in buildRequest.
 */
package com.lanretro.drm.malt.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.lanretro.crypto.codec.Base16;
import com.lanretro.crypto.codec.Base64;
import com.lanretro.crypto.codec.T8;
import com.lanretro.drm.malt.license.LicenseManager;
import com.lanretro.drm.malt.license.LicenseUtil;
import com.lanretro.symlog.SymLog;

import java.util.Locale;

public class SubscriptionSyncProtocol extends Protocol {

    private static final String TAG = "SubscriptionSyncProto";

    private final T8 requestT8 = new T8();
    private final T8 licenseT8 = new T8();
    private final T8 versionT8 = new T8();
    private final String productSerial;

    /**
     * The serial given here is the one written into the license tail on every request.
     */
    public SubscriptionSyncProtocol(Context context, String deviceId, String productSerialIn) {
        super(deviceId);
        this.context = context;

        requestT8.init();
        licenseT8.init();
        versionT8.init();
        this.productSerial = productSerialIn;
    }

    private boolean fillLicenseElements() {
        licenseT8.init();

        licenseT8.setElement(T8.Element.s, random.nextInt(0xfffffff));

        licenseT8.setElement(T8.Element.pid, Base16.btoi(LicenseManager.getInstance().getLicenseWrapInfo().getProductId()));
        // The language is upper-cased with Locale.US so the result doesn't change with the case
        // rules of the device's default locale; the result is then passed through Base64.btoi.
        licenseT8.setElement(T8.Element.e, Base64.btoi(getLocale().getLanguage().toUpperCase(Locale.US)));
        licenseT8.setElement(T8.Element.m, LicenseUtil.encodeMachineMajor(LicenseManager.getInstance().getLicenseWrapInfo().getMachineId()));
        licenseT8.setElement(T8.Element.v, LicenseUtil.encodeMachineMinor(LicenseManager.getInstance().getLicenseWrapInfo().getMachineId()));
        licenseT8.setElement(T8.Element.sid, Base16.btoi(LicenseManager.getInstance().getLicenseWrapInfo().getSkuId()));
        licenseT8.setElement(T8.Element.vid, Base16.btoi(LicenseManager.getInstance().getLicenseWrapInfo().getVendorId()));

        int subscriptionDaysRemaining = (int )LicenseManager.getInstance().getLicenseInfo().getSubscriptionRemainingDays();
        licenseT8.setElement(T8.Element.d, subscriptionDaysRemaining);

        // The serial is checked only after the other elements are set. On false,
        // encodeLicenseBlock is not reached, so versionT8 keeps whatever it held before.
        if (TextUtils.isEmpty(productSerial)) {
            SymLog.e(TAG, "product serial is empty");
            return false;
        }

        licenseT8.setBytes(T8.Element.tail, productSerial.getBytes(),
                productSerial.getBytes().length);

        encodeLicenseBlock();

        return true;
    }

    /**
     * Wraps the encoded license string in versionT8, with v fixed at 2 and r a random number below
     * 0xfff. versionT8 is encoded later in buildRequest, so this must run first.
     */
    private void encodeLicenseBlock() {
        versionT8.init();
        versionT8.setElement(T8.Element.v, 2);
        versionT8.setElement(T8.Element.r, random.nextInt(0xfff));

        String licenseString = licenseT8.encode("^6-s~1-e~2-S#3-V%4C~2-P~5-m~1-v^6-d",
                T8.ChkAlgorithm.CRC32);
        LicenseUtil.recordTemplate("SYNCABLE_ELEMENT_TEMPLATE_V3", licenseT8);

        versionT8.setBytes(T8.Element.tail, licenseString.getBytes(),
                licenseString.getBytes().length);
    }

    private String buildRequest(Response response) {
        requestT8.init();

        requestT8.setElement(T8.Element.s, random.nextInt(0xfffffff));
        requestT8.setElement(T8.Element.r, random.nextInt(0xfffffff));

        requestT8.setElement(T8.Element.p, 1);
        requestT8.setElement(T8.Element.z, lastResult);

        // Failure paths set a specific return code and return null; sendRequest then stops without
        // a network call.
        if (machineId == null) {
            SymLog.e(TAG, "null mid");
            response.setReturnCode(Response.RETURN_CODE_MACHINE_ID_NOT_AVAILABLE);
            return null;
        }
        putMachineId(requestT8, machineId);

        String android_id = LicenseUtil.hashAndroidId(context);
        if (android_id == null) {
            SymLog.e(TAG, "null android id hash");
            response.setReturnCode(Response.RETURN_CODE_ANDROID_ID_HASH_NOT_AVAILABLE);
            return null;
        }

        StringBuffer sbRequest = new StringBuffer();

        if (!fillLicenseElements()) {
            response.setReturnCode(Response.RETURN_CODE_MACHINE_INFO_NOT_AVAILABLE);
            return null;
        }

        // The tail of requestT8 becomes the encoded version block, an underscore and the hashed
        // Android id.
        sbRequest.append(versionT8.encode("~1-r~0-v~0C", T8.ChkAlgorithm.CRC32));
        LicenseUtil.recordTemplate("VERSION_TEMPLATE", versionT8);

        sbRequest.append("_");
        sbRequest.append(android_id);

        requestT8.setBytes(T8.Element.tail, sbRequest.toString().getBytes(),
                sbRequest.toString().getBytes().length);

        StringBuffer ret = new StringBuffer();
        ret.append(requestT8.encode("/100977316/~5-r^6-s~3C#0-z%1-p~5-g~5-u~5-x~5-y",
                T8.ChkAlgorithm.CRC32));
        appendDeviceInfo(ret);

        LicenseUtil.recordTemplate("SYNC_2016_100977316_TEMPLATE", requestT8);
        return ret.toString();
    }

    @Override
    protected void sendRequest(String requestLocation, Response response) {

        String request = buildRequest(response);
        if (TextUtils.isEmpty(request)) {
            SymLog.e(TAG, "request is empty. this is bad.");
            return;
        }
        requestLocation += request;
        sendHttpRequest(requestLocation, response);

        // A failed HTTP result returns with the code left as the HTTP step set it, not remapped.
        if (response.getReturnCode() != Response.RETURN_CODE_SUCCESS) {
            SymLog.d(TAG, "returnCode=" + response.getReturnCode());
            return;
        }

        // Statuses 0 and 1 are accepted. Any other status returns with the return code still at
        // success.
        if (response.getStatus() != 0
                && 1 != response.getStatus()) {
            SymLog.d(TAG, "status=" + response.getStatus());
            return;
        }

        // verify signature on payload
        if (!verifySignature(response)) {
            SymLog.e(TAG, "invalid signed structure");
            response.setReturnCode(Response.RETURN_CODE_UNKNOWN_SAS_ERROR);
            return;
        }

        T8 n2o = response.getN2o();
        if (null == n2o) {
            SymLog.e(TAG, "n2o not avaialble)");
            response.setReturnCode(Response.RETURN_CODE_UNKNOWN_SAS_ERROR);
            return;
        }

        T8.Element token = T8.Element.s;
        // compare the seeds to make sure they are the same
        if (n2o.getElement(token) != requestT8.getElement(token)) {
            SymLog.v(TAG,
                    "seeds dont match " + n2o.getElement(token) + " "
                            + requestT8.getElement(token));
            response.setReturnCode(Response.RETURN_CODE_UNKNOWN_SAS_ERROR);
            return;
        }

        response.logN2o("sync", n2o);

        // Days remaining is taken from the d element of the verified n2o block.
        response.setDaysRemaining(n2o.getElement(T8.Element.d));
    }
}
