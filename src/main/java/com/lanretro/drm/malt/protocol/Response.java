/*
 * Holds one server reply: headers, semicolon-separated name=value pairs from the body, and a
 * return code and days remaining that the protocol classes set while checking the reply.
 * parseConnection fills the maps in a fixed order: headers first, then a check that the Server
 * header decodes, then the body, then an X-Sig check over the raw body. getN2o and getStatus read
 * the parsed values afterwards. The return code starts at RETURN_CODE_INITIALIZED, and the fields
 * carry Gson names so the object can be serialized.
 */
package com.lanretro.drm.malt.protocol;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lanretro.crypto.codec.T8;
import com.lanretro.drm.malt.license.LicenseManager;
import com.lanretro.drm.malt.license.LicenseUtil;
import com.lanretro.symlog.SymLog;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * This class represents SAS server Response
 */
public class Response {

	private static final String TAG = "Response";

	public static final int RETURN_CODE_SUCCESS = 0;
	public static final int RETURN_CODE_INITIALIZED = 1;
	public static final int RETURN_CODE_UNKNOWN_SAS_ERROR = 5;
	public static final int RETURN_CODE_MACHINE_INFO_NOT_AVAILABLE = 6;
	public static final int RETURN_CODE_MACHINE_ID_NOT_AVAILABLE = 7;
	public static final int RETURN_CODE_ANDROID_ID_HASH_NOT_AVAILABLE = 8;

	@SerializedName("E0DAFDD3-6F2B-4F59-9AFE-3B4F6F5E2FFE")
	private HashMap<String, String> headers;
	@SerializedName("2B8C83A6-8FB0-489B-901C-AC590DD25C6A")
	private HashMap<String, String> values;
	@SerializedName("6CD0CAC4-9C65-43BC-AEC3-02CE41F79A0E")
	private int returnCode;
	@SerializedName("CFE6C5E1-C64D-41D7-A478-40801ECE969D")
	private long daysRemaining;

	/**
	 * construct a new response status code set to not initialized
	 */
	public Response() {
		this.headers = new HashMap<String, String>();
		this.values = new HashMap<String, String>();
		this.returnCode = RETURN_CODE_INITIALIZED;
	}
	
	/**
	 * Copies both maps into new HashMaps, so later puts on either object don't affect the other;
	 * the String entries themselves are shared.
	 */
	public Response (Response other)
	{
		this.headers = new HashMap<String, String>(other.headers);
		this.values = new HashMap<String, String>(other.values);
		this.returnCode = other.returnCode;
		this.daysRemaining = other.getDaysRemainingValue();
	}

	/**
	 * Returns the live map, not a copy, so changes made by the caller alter this response.
	 */
	public HashMap getValues() {
		return values;
	}

	public void setDaysRemaining(int daysRemaining) {
		this.daysRemaining = daysRemaining;
	}

	public String getHeader(String name) {
		return headers.get(name);
	}

	public String getValue(String key) {
		return this.values.get(key);
	}

	/**
	 * Clears headers and values and restores the initial return code; daysRemaining keeps its
	 * value.
	 */
	public void reset() {
		headers.clear();
		values.clear();
		returnCode = RETURN_CODE_INITIALIZED;
	}

	/**
	 * A missing or unparsable value reads as -1, so both that and 0 count as disabled. For
	 * example, FO=1 or FO=5 counts as enabled.
	 */
	public boolean isValueEnabled(String key) {
		long val = getLongValue(key);
		return !((-1 == val) || (0 == val));
	}

	public int getStatus() {
		return (int) getLongValue("STATUS");
	}

	/**
	 * The value is parsed with Integer.parseInt, so text outside int range or with a decimal point
	 * fails like a missing key and yields -1. A parsed int is widened to long on return.
	 */
	public long getLongValue(String key) {
		String val = getValue(key);

		if (null == val)
			return -1;

		int i;
		try {
			i = Integer.parseInt(val);
		} catch (NumberFormatException e) {
			SymLog.e(TAG, "NumberFormatException: getDataValueAsLong name="
					+ key + " value=" + val);
			return -1;
		}
		return i;
	}

	public long getDaysRemainingValue() {
		return daysRemaining;
	}

	public boolean isFailOpen() {
		return isValueEnabled("FO");
	}

	/**
	 * Parse HttpURLConnection's response.
	 * 
	 * @param connection
	 *            HttpURLConnection
	 * @return true if parsing was success, false otherwise
	 */
	public boolean parseConnection(HttpURLConnection connection) {
		if (connection == null) {
			throw new IllegalArgumentException();
		}

		// parse the header
		Map headers = connection.getHeaderFields();
		@SuppressWarnings("unchecked")
		Iterator<Map.Entry<String, List<String>>> it = headers.entrySet()
				.iterator();
		// HttpURLConnection reports the status line under a null key, which is skipped. For a
		// header sent several times, only the last value is kept.
		while (it.hasNext()) {
			Map.Entry<String, List<String>> entry = it.next();
			if (entry.getKey() == null) {
				continue;
			}
			List<String> values = entry.getValue();
			if (values == null || values.isEmpty()) {
				continue;
			}
			String value = values.get(values.size() - 1);
			SymLog.i(TAG, "Response Header: " + entry.getKey() + "=" + value);
			this.headers.put(entry.getKey(), value);
		}

		// The Server header is checked before the body is read, so a reply with a bad header never
		// has its body consumed or parsed.
		if (!verifyServerHeader()) {
			SymLog.e(TAG, "Sas server header verification failed");
			return false;
		}

		// parse the body
		String s = LicenseUtil.readResponseBody(connection);

		if (null == s) {
			SymLog.d(TAG, "Unable to parse response");
			return false;
		}

		// For example, a body of STATUS=0; FO = 1;junk maps STATUS to 0 and FO to 1, while junk
		// has no equals sign and is skipped. Only the first equals sign splits, so a=b=c maps a to
		// b=c, and a repeated name keeps its last value.
		StringTokenizer st = new StringTokenizer(s, ";");
		while (st.hasMoreElements()) {
			String val = st.nextToken();
			int i = val.indexOf('=');
			if (-1 == i)
				continue;

			String strName = val.substring(0, i).trim();

			if (0 == strName.length())
				continue;
			String strValue = val.substring(i + 1, val.length()).trim();
			values.put(strName, strValue);
			SymLog.d(TAG, "name=" + strName + " value=" + strValue);
		}

		// verify X-Sig
		if (!verifyXSig(s)) {
			SymLog.e(TAG, "response signature verification failed");
			return false;
		}

		return true;
	}

	private boolean verifyXSig(String body) {
		String xSignature = getHeader("X-Sig");
		if (TextUtils.isEmpty(xSignature)) {
			// a response without an X-Sig header is rejected
			SymLog.e(TAG, "x-sig not found");
			return false;
		}
		SymLog.d(TAG, "X-Sig=" + xSignature);
		String signingKey = LicenseManager.getInstance().getLicenseWrapInfo().getSigningKey();
		// The signature is checked over the whole body string as received, turned to bytes with
		// the platform default charset, not over the parsed pairs.
		if (!LicenseUtil.checkXSignature(body.getBytes(), xSignature, signingKey)) {
			SymLog.e(TAG, "x-sig verification failed");
			return false;
		}
		SymLog.d(TAG, "x-sig verified successfully");
		return true;
	}

	private boolean verifyServerHeader() {
		String server = getHeader("Server");
		if (server == null) {
			SymLog.e(TAG, "server header not found");
			return false;
		}
		SymLog.d(TAG, "server header: " + server);
		T8 codec = new T8();
		// The header passes only if it decodes under this T8 template; the decoded contents are
		// not kept.
		if (!codec.decode("~2-S.~5-r~3C", server.getBytes())) {
			return false;
		}

		return true;
	}

	/**
	 * Decodes the N2OV5 value into a new T8 on each call. It returns null if the value is missing,
	 * fails to decode or fails its CRC32 check.
	 */
	public T8 getN2o() {
		String n2o = getValue(NAME_N2OV5);
		if (null == n2o)
			return null;
		T8 ret = new T8();
		if (!(ret.decode(
				"^6-r~3C&4-V~5-s^6-k~5-d^3-P~2-S%3-b%3-e~5-n~5-l",
				n2o.getBytes())
				&& ret.check(T8.ChkAlgorithm.CRC32))) {
			return null;
		}
		return ret;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	static final String NAME_N2OV5 = "N2OV5";

	public void logN2o(String string, T8 n2o) {
		SymLog.d(TAG, "n2o=" + string);
		SymLog.v(TAG, "Vendor=" + n2o.getElement(T8.Element.vid));
		SymLog.v(TAG, "Product=" + n2o.getElement(T8.Element.pid));
		SymLog.v(TAG, "Skux=" + n2o.getElement(T8.Element.sid));
		SymLog.d(TAG, "SAS Flags=" + n2o.getElement(T8.Element.k));
		SymLog.v(TAG, "Subscription Id=" + n2o.getElement(T8.Element.b));
		SymLog.d(TAG,
				"Subscription Days Remaining=" + n2o.getElement(T8.Element.d));
		SymLog.v(TAG, "License Days Remaining=" + n2o.getElement(T8.Element.l));
		SymLog.v(TAG, "External Seat Count=" + n2o.getElement(T8.Element.e));
		SymLog.v(TAG, "Renewal Count=" + n2o.getElement(T8.Element.n));
	}

	/**
	 * Each flag is a distinct single bit, so several can be combined in one long and tested with a
	 * bitwise AND.
	 */
	public enum SasFlags {
		AUTO_RENEW(0x1l), AUTO_UPGRADE(0x2l), REGISTERED(0x4l), PAY_FAIL(
				0x8l), OOTW(0x10l), OOTW_OPTIN(0x20l), CCAUTH_FAIL(0x40l), SUPPRESS_SUB_ALERTS(
				0x80l), SUPPRESS_SUBEXPIRE_GRACE(0x100l), EXTERNAL_AR(0x200l), DISABLE_VALIDITY_EXPIRE_GRACE(
				0x400l);
		private long value;

		private SasFlags(long value) {
			this.value = value;
		}

		public long getValue() {
			return this.value;
		}
	}
}
