/*
 * Sends one APK sample to a submission server and asks that server whether a sample with a given
 * MD5 hash was accepted. uploadApk builds the sample's metadata headers from the SubmitFile, the
 * device and the package manager, picks the file to send, adds an MD5 of the bytes actually sent,
 * posts it and deletes that file afterwards. isApkAccepted sends the hash in a GET and reads an
 * analysis state back. Both requests go through a RequestCallback that records whether the status
 * code counted as success. Both methods hold the uploader's lock, so one instance runs one request
 * at a time.
 */
package com.lanretro.starmobile.ncw.collector.handler.apksubmit;

import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.lanretro.starmobile.common.network.UrlConnectionWrapper;
import com.lanretro.starmobile.common.network.UrlConnectionWrapper.RequestMethod;
import com.lanretro.starmobile.common.network.UrlConnectionWrapper.ResponseHandler;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.device.AndroidUtils;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.apk.ApkFile;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;
import com.lanretro.starmobile.ncw.collector.network.CachedUrlConnection;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ApkUploader {

	/**
	 * When true, checkInterrupted throws, which stops isApkAccepted and SubmitFile.encodeApk
	 * before they do any work.
	 */
	boolean interrupted = false;

	/**
	 * Called at the start of isApkAccepted and at the start of SubmitFile.encodeApk.
	 */
	public void checkInterrupted() throws InterruptedException {
		if (interrupted) {
			throw new InterruptedException("Apk uploading connection interrupted!");
		}
	}

	/**
	 * Response handler shared by both requests: the map passed as headers is returned as the
	 * response-header map, and success holds the outcome of the last response.
	 */
	public static final class RequestCallback implements ResponseHandler {

		private Map<String, String> headers;
		private RequestMethod method;

		/**
		 * Stays false if onResponse is never called, so a request that gets no response counts as
		 * a failure.
		 */
		boolean success = false;

		public RequestCallback(RequestMethod method, Map<String, String> headers) {
			this.method = method;
			this.headers = headers;
		}

		@Override
		public Map<String, String> getResponseHeaders() {
			return headers;
		}

		/**
		 * No request headers of its own: the calls pass theirs.
		 */
		@Override
		public Map<String, String> getHeaders() {
			return null;
		}

		@Override
		public void onResponse(int statusCode, InputStream dataIn) throws IOException {
			CollectorUtils.logDebug(method + ", response code is " + statusCode);
			// Only the status code decides the result; the body is read to its end and thrown
			// away.
			success = CachedUrlConnection.isSuccess(statusCode);
			FileUtils.drain(dataIn);
		}
	}

	/**
	 * Returns false without sending anything if encoding or checksumming fails; otherwise it
	 * returns the callback's success flag. EOFException and any other IOException from the post
	 * propagate to the caller.
	 */
	public synchronized boolean uploadApk(SubmitFile submitFile) throws IOException, InterruptedException {
		CollectorUtils.logDebug("Sending apk to server : " + submitFile.apkFile.getAbsolutePath());

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("CONTENT-TYPE", "application/Android-Mobile-App");
		headers.put("X-CHECKSUM-METHOD", "md5");
		headers.put("X-SAMPLE-PRIORITY", "500");
		headers.put("X-SAMPLE-TYPE", "file");
		headers.put("X-CONTENT-COMPRESSION", "deflate");
		headers.put("X-CONTENT-SCRAMBLING", "xor-vampish");
		// Checksum of the original sample: for a meta-backed sample it is the hash prefix of the
		// data file name, otherwise an MD5 of the APK. X-CONTENT-CHECKSUM below instead covers the
		// bytes actually sent.
		headers.put("X-SAMPLE-CHECKSUM", submitFile.computeChecksum());
		// For a meta-backed sample the size comes from the meta "length" property, because the
		// data file on disk is already encoded.
		headers.put("X-SAMPLE-SIZE", Long.toString(submitFile.getLength()));

		GregorianCalendar calendar = new GregorianCalendar(TimeZone.getDefault());
		// The time is written in English in GMT: day name, full month name, day, year and 24-hour
		// time, with the literal " GMT" appended. The calendar's own default time zone has no
		// effect on the text.
		SimpleDateFormat fmt = new SimpleDateFormat("E, MMMM dd yyyy HH:mm:ss", Locale.ENGLISH);
		fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
		headers.put("X-DATE-QUARANTINED", fmt.format(calendar.getTime()) + " GMT");

		headers.put("X-Scan-Technology", "Android-Mobile");

		headers.put("X-MAND-DEVICEID", DeviceUtils.getDeviceId());
		headers.put("X-MAND-SYSAPI", Integer.toString(AndroidUtils.getSdkVersion()));
		TelephonyManager telephonyManager = DeviceUtils.getTelephonyManager();
		// Built as operator code, then ":" and operator name; with no code it starts with ":", and
		// with neither value the header is left out.
		String carrier = null;
		if (telephonyManager != null) {
			StringBuffer temp = new StringBuffer();
			if (telephonyManager.getNetworkOperator() != null)
				temp.append(telephonyManager.getNetworkOperator());
			if (telephonyManager.getNetworkOperatorName() != null) {
				temp.append(":");
				temp.append(telephonyManager.getNetworkOperatorName());
			}

			if (temp.length() != 0)
				carrier = temp.toString();
		}
		if (carrier != null)
			headers.put("X-MAND-CARRIER", carrier);

		// Without a meta file the installer is asked of the PackageManager for the APK's package;
		// with one it is read from the meta "installer" property. The header is left out when the
		// result is null.
		String installerPackage = null;
		if (!submitFile.hasMetaFile) {
			File apkFile = submitFile.apkFile;
			PackageManager packageManager = Collector.getContext().getPackageManager();
			if (packageManager != null) {
				String packageName = ApkFile.getPackageName(apkFile.getAbsolutePath());
				if (packageName != null) {
					installerPackage = packageManager.getInstallerPackageName(packageName);
				}
			}
		} else {
			installerPackage = submitFile.loadMetaProperties().getProperty("installer");
		}
		if (installerPackage != null)
			headers.put("X-MAND-APKSRC", installerPackage);

		String packageName = null;
		if (!submitFile.hasMetaFile) {
			packageName = ApkFile.getPackageName(submitFile.apkFile.getPath());
		} else {
			packageName = submitFile.loadMetaProperties().getProperty("package_name");
		}
		if (packageName != null)
			headers.put("X-PACKAGE-NAME", packageName);

		// A raw APK is compressed and scrambled into a temporary file first; a meta-backed data
		// file is sent as it is.
		File uploadfile = null;
		if (!submitFile.hasMetaFile) {
			uploadfile = submitFile.encodeApk();
		} else {
			uploadfile = submitFile.apkFile;
		}
		if (uploadfile == null) {
			CollectorUtils.logWarn("Failed to encode APK : " + submitFile.apkFile.getAbsolutePath());
			return false;
		}
		// MD5 of the bytes actually uploaded; on failure only the temporary encoded file is
		// deleted, and the meta-backed data file stays on disk.
		String checksum = CollectorUtils.toHex(CollectorUtils.computeMd5(uploadfile));
		if (checksum == null) {
			CollectorUtils.logWarn("Failed to checksum md5 for APK : " + submitFile.apkFile.getAbsolutePath());
			if (!submitFile.hasMetaFile)
				FileUtils.deleteQuietly(uploadfile);
			return false;
		}
		headers.put("X-CONTENT-CHECKSUM", checksum);

		boolean success = false;
		try {
			RequestCallback callback = new RequestCallback(RequestMethod.POST, Collections.<String, String> emptyMap());

			String url = CollectorConfig.getSubmitUrl();
			// A configured URL that is missing or does not start with "http" in any case is
			// replaced by the built-in endpoint.
			if (url == null || !FileUtils.toLower(url).startsWith("http"))
				url = "https://samples.example/AVIS/postSuspectSample";

			UrlConnectionWrapper conn = CachedUrlConnection.getInstance(url);
			conn.postFile(uploadfile, headers, callback);
			success = callback.success;
		} catch (EOFException e) {
			// The exception is logged and rethrown; in every case the finally block still deletes
			// the uploaded file, including a meta-backed .data file.
			CollectorUtils.logWarning("EOFException when post APK, most likely tried to reuse a stale connection.", e);
			throw e;
		} finally {
			// delete the uploaded file
			FileUtils.deleteQuietly(uploadfile);
		}
		return success;
	}

	/**
	 * Returns true only when the response carries X-Analysis-State "imported" or "accepted". It
	 * returns false when that header is absent or has another value, and it throws IOException
	 * when the status is not a success.
	 */
	public boolean isApkAccepted(String hash) throws InterruptedException, IOException {
		synchronized (this) {
			checkInterrupted();
			CollectorUtils.logDebug("Querying apk on server.");

			String url = CollectorConfig.getStatusUrl();
			if (url == null || !FileUtils.toLower(url).startsWith("http"))
				url = "https://samples.example/AVIS/getSampleStatus";

			Map<String, String> headers = new HashMap<String, String>();
			// The key names the response header that is read back after the request; its value
			// stays null unless the response fills it in.
			headers.put("X-Analysis-State", null);

			RequestCallback callback = new RequestCallback(RequestMethod.GET, headers);

			Map<String, String> requestHeaders = new HashMap<String, String>();
			requestHeaders.put("X-CHECKSUM-METHOD", "md5");
			requestHeaders.put("X-SAMPLE-CHECKSUM", hash);

			try {
				UrlConnectionWrapper conn = CachedUrlConnection.getInstance(url);
				conn.get(requestHeaders, callback);
			} catch (EOFException e) {
				CollectorUtils.logWarning("EOFException when query apk, most likely tried to reuse a stale connection.", e);
				throw e;
			}
			if (!callback.success) {
				throw new IOException("Failed to query apk on server.");
			}

			String state = headers.get("X-Analysis-State");
			CollectorUtils.logDebugInfo("X-Analysis-State: " + state);
			return state != null && (state.equals("imported") || state.equals("accepted"));
		}
	}
	
}
