/*
 * Builds a renewal-status query from the machine id, the hashed Android id and the license serial,
 * sends it to requestLocation, and stores the days remaining on the Response only after the
 * status, signature and seed checks pass. buildRequest nests an encoded license T8 block inside
 * the tail of the request T8 block. sendRequest later compares the server's echoed s seed against
 * requestT8, so that field must keep the state from buildRequest until the reply is checked, and
 * calls on one instance must not overlap.
 */
package com.lanretro.drm.malt.protocol;

import android.text.TextUtils;

import com.lanretro.crypto.codec.Base16;
import com.lanretro.crypto.codec.T8;
import com.lanretro.drm.malt.license.LicenseInfo;
import com.lanretro.drm.malt.license.LicenseManager;
import com.lanretro.drm.malt.license.LicenseUtil;
import com.lanretro.symlog.SymLog;

public class RenewalStatusProtocol extends Protocol {

	private static final String TAG = "RenewalStatusProtocol";
	private T8 requestT8 = new T8();
	private T8 licenseT8 = new T8();

	protected RenewalStatusProtocol() {
		super(null);
	}

	private String buildRequest(Response response) {
		requestT8.init();
		// The random s seed is the value the server must echo back in the n2o block, which
		// sendRequest checks. nextInt here yields 0 up to 0xfffffff minus one.
		requestT8.setElement(T8.Element.s, random.nextInt(0xfffffff));
		requestT8.setElement(T8.Element.r, random.nextInt(0xfffffff));
		requestT8.setElement(T8.Element.a, 1);
		requestT8.setElement(T8.Element.h, 0);
		requestT8.setElement(T8.Element.z, lastResult);

		// Each failure path sets a specific return code on response and returns null. sendRequest
		// treats that as an empty request and stops without any network call.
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

		// The license block is encoded to a string first. It then goes with the hashed Android id,
		// separated by an underscore, into the tail of requestT8, so fillLicenseElements must
		// succeed before this point.
		sbRequest.append(licenseT8.encode("^6-r^3-V~3-S@3C^3-P",
				T8.ChkAlgorithm.CRC32));
		LicenseUtil.recordTemplate(
				"RENEWAL_STATUS_ELEMENT_TEMPLATE_V2",
				licenseT8);

		sbRequest.append("_");
		sbRequest.append(android_id);

		requestT8.setBytes(T8.Element.tail, sbRequest.toString().getBytes(),
				sbRequest.toString().getBytes().length);

		StringBuffer ret = new StringBuffer();
		ret.append(requestT8.encode(
				"/100972122/~5-r^6-s^3C#0-z@1-a/@0h~5-g~5-u~5-x~5-y/",
				T8.ChkAlgorithm.CRC32));
		appendDeviceInfo(ret);

		LicenseUtil.recordTemplate("RENEWAL_STATUS_2012_100972122_TEMPLATE", requestT8);
		return ret.toString();
	}

	/**
	 * Fills licenseT8 with a fresh random r and the product, SKU and vendor ids from the wrap
	 * info, each passed through Base16.btoi. The tail is serial and seat key joined by a colon;
	 * for example, serial ABC with seat key K1 gives the bytes of ABC:K1. It returns false only
	 * for an empty serial, and a null seat key is appended as the text null by StringBuffer.
	 */
	private boolean fillLicenseElements() {
		licenseT8.init();

		licenseT8.setElement(T8.Element.r, random.nextInt(0xfffffff));
		licenseT8.setElement(T8.Element.pid,
				Base16.btoi(LicenseManager.getInstance().getLicenseWrapInfo().getProductId()));
		licenseT8.setElement(T8.Element.sid,
				Base16.btoi(LicenseManager.getInstance().getLicenseWrapInfo().getSkuId()));
		licenseT8.setElement(T8.Element.vid,
				Base16.btoi(LicenseManager.getInstance().getLicenseWrapInfo().getVendorId()));

		LicenseInfo licenseInfo = LicenseManager.getInstance().getLicenseInfo();
		if (TextUtils.isEmpty(licenseInfo.getProductSerial())) {
			SymLog.e(TAG, "product serial is empty");
			return false;
		}
		StringBuffer sbLicenseTail = new StringBuffer();
		sbLicenseTail.append(licenseInfo.getProductSerial()).append(":")
				.append(licenseInfo.getSeatKey());
		licenseT8.setBytes(T8.Element.tail,
				sbLicenseTail.toString().getBytes(),
				sbLicenseTail.toString().getBytes().length);

		return true;
	}

	@Override
	protected void sendRequest(String requestLocation, Response response) {

		String request = buildRequest(response);
		if (TextUtils.isEmpty(request)) {
			SymLog.e(TAG, "renewal status request is empty. this is bad.");
			return;
		}
		// do http request
		requestLocation += request;
		sendHttpRequest(requestLocation, response);
		// Any non-success result from the HTTP step is logged and then replaced by
		// RETURN_CODE_UNKNOWN_SAS_ERROR, so callers see that one code for every failure there.
		if (response.getReturnCode() != Response.RETURN_CODE_SUCCESS) {
			SymLog.d(TAG, "returnCode=" + response.getReturnCode());
			response.setReturnCode(Response.RETURN_CODE_UNKNOWN_SAS_ERROR);
			return;
		}

		// check the status, see if it matches to what we want
		if ((response.getStatus() != 0)
				&& (768 != response.getStatus())) {
			SymLog.d(TAG, "invalid status=" + response.getStatus());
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

		// compare the seeds to make sure they are the same
		if (n2o.getElement(T8.Element.s) != requestT8.getElement(T8.Element.s)) {
			SymLog.e(TAG,
					"seeds dont match " + n2o.getElement(T8.Element.s) + " "
							+ requestT8.getElement(T8.Element.s));
			response.setReturnCode(Response.RETURN_CODE_UNKNOWN_SAS_ERROR);
			return;
		}

		response.logN2o("renew", n2o);
		// Days remaining comes from the d element of the verified n2o block.
		response.setDaysRemaining(n2o.getElement(T8.Element.d));
	}

}
