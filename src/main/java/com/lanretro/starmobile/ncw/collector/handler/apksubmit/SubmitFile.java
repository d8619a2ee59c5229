/*
 * Represents one sample to upload: either a raw APK (no meta file) or a convicted pair whose .data
 * file is already encoded and whose .meta properties describe it. hasMetaFile is fixed in the
 * constructor and decides which path computeChecksum, getLength and ApkUploader.uploadApk take.
 * Meta properties and the parsed ApkFile are loaded on first use and cached. encodeApk turns a raw
 * APK into a temporary upload file, and close deletes a consumed pair and releases the ApkFile.
 */
package com.lanretro.starmobile.ncw.collector.handler.apksubmit;

import android.content.Context;
import android.os.Environment;

import com.lanretro.starmobile.common.utils.FileTransformer;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.device.PermissionChecker;
import com.lanretro.starmobile.ncw.collector.apk.ApkFile;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public final class SubmitFile {

	private ApkUploader uploader;

	File apkFile;

	private File metaFile;

	/**
	 * True only if a meta file was given and was a regular file when the object was built; later
	 * changes on disk do not update it.
	 */
	boolean hasMetaFile = false;

	Properties metaProperties = null;

	ApkFile apkInfo = null;

	public SubmitFile(File apkFile, File metaFile, ApkUploader uploader) {
		this.apkFile = apkFile;
		this.metaFile = metaFile;
		this.uploader = uploader;

		hasMetaFile = metaFile != null && metaFile.isFile();
	}

	/**
	 * Copies the file to an "apksubmit" folder on external storage, replacing any earlier copy
	 * with the same name. A missing permission, a failed mkdir or an IOException is only logged.
	 */
	private static void saveDebugCopy(File file, String tempName) {

		if(!PermissionChecker.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
			CollectorUtils.logWarn("Cannot save submit file to sdcard due to lack permission: android.permission.WRITE_EXTERNAL_STORAGE");
			return ;
		}
		
		File newFile = new File(Environment.getExternalStorageDirectory(), "apksubmit");

		if (!newFile.exists()) {
			boolean ret = newFile.mkdir();
			if (!ret) {
				CollectorUtils.logDebug("Failed to make apksubmit debug directory.");
				return;
			}
		}

		try {
			File testFile = new File(newFile, tempName);
			if (testFile.exists())
				testFile.delete();
			CollectorUtils.copyFile(file, testFile);
		} catch (IOException e) {
			CollectorUtils.logDebugThrowable("Got an IO exception in saveDebugFile:", e);
		}
	}

	/**
	 * (int) binds before %, so the result is 1000 to 1999; for example 456.7 gives 456, then 1456,
	 * then "40030002_1456".
	 */
	private static String generateFileSuffix() {
		double num = Math.random() * 1000.0;
		int suffixNum = (int) num % 1000 + 1000;
		return "40030002_" + suffixNum;
	}

	private static File getCacheDir() {
		return Collector.getContext().getDir("apksub", Context.MODE_PRIVATE);
	}

	/**
	 * Loads the properties of the .meta file.
	 */
	synchronized Properties loadMetaProperties() throws IOException {
		// Only the first call reads the file; later calls return the cached object. A missing meta
		// file yields empty Properties, and those are cached too.
		if (metaProperties != null)
			return metaProperties;
		Properties props = new Properties();
		if (metaFile != null && metaFile.isFile()) {
			InputStream in = null;
			FileInputStream buffer = null;
			try {
				buffer = new FileInputStream(metaFile);
				in = new BufferedInputStream(buffer);
				props.load(buffer);
			} finally {
				FileUtils.closeQuietly(in);
				FileUtils.closeQuietly(buffer);
			}
		}
		metaProperties = props;
		return metaProperties;
	}

	public String computeChecksum() {
		if (hasMetaFile) {
			// The first 32 characters of the data file name, which is the sample's hash prefix, or
			// the whole name if it is shorter.
			return apkFile.getName().substring(0, Math.min(apkFile.getName().length(), 32));
		} else {
			String sha2 = null;
			ApkFile info = getApkInfo();

			// The first entry of getSha1Digests is the key for the cached MD5 lookup; when the
			// list is empty the key stays null and the APK's SHA-256 is logged instead.
			List<String> digests = info.getSha1Digests();
			if (digests.isEmpty()) {
				CollectorUtils.logWarn("no manifest digest, " + info.getName() + ", " + CollectorUtils.computeSha256(info.file));
			} else {
				sha2 = digests.get(0); 
			}

			CollectorUtils.logDebug("query md5 with sf sha2: " + sha2);
			String md5 = ApkSubmitHelper.getMd5BySfhash(sha2);
			// On a cache miss the MD5 is computed from the APK file and stored under the same key,
			// so later calls with the same key skip the hashing.
			if (md5 == null || md5.length() <= 0) {
				md5 = CollectorUtils.toHex(CollectorUtils.computeMd5(getApkInfo().file));
				ApkSubmitHelper.setMd5BySfhash(sha2, md5);
				return md5;
			} else {
				return md5;
			}

		}
	}

	/**
	 * For a raw APK this is the file length; otherwise it is the meta "length" property, in
	 * decimal or with a 0x prefix ("500" and "0x1F4" both give 500). A missing or unparsable value
	 * throws IOException.
	 */
	public long getLength() throws IOException {
		if (!hasMetaFile) {
			return apkFile.length();
		} else {
			String length = loadMetaProperties().getProperty("length");
			if (length == null)
				throw new IOException("Required field missing: length");
			try {
				if (FileUtils.toLower(length).startsWith("0x"))
					return Long.parseLong(length.substring(2), 16);
				return Long.valueOf(length);
			} catch (NumberFormatException ex) {
				throw new IOException("Invalid file length provided: " + length);
			}
		}
	}

	ApkFile getApkInfo() {
		if (apkInfo == null)
			apkInfo = ApkFile.open(apkFile);
		return apkInfo;
	}

	/**
	 * Returns the scrambled file, or null if packing failed; the zipped intermediate file is
	 * always deleted. The caller must delete the returned file, which uploadApk does in its
	 * finally block.
	 */
	File encodeApk() throws InterruptedException {
		uploader.checkInterrupted();
		CollectorUtils.logDebug(CollectorUtils.format("Begin encoding APK file %s, whose length is %d.",
				new Object[] { apkFile.getAbsolutePath(), apkFile.length() }));
		File zippedFile = new File(getCacheDir(), "zipped" + generateFileSuffix());
		File scrambledFile = new File(getCacheDir(), "scrambled" + generateFileSuffix());

		// The random names can repeat, so files left over from an earlier run under the same names
		// are removed first.
		FileUtils.deleteQuietly(zippedFile);
		FileUtils.deleteQuietly(scrambledFile);

		try {
			CollectorUtils.logDebug("begin zipping and xor file.");
			FileTransformer.packFile(apkFile, zippedFile, scrambledFile, false);
			CollectorUtils.logDebug("end of zipping and xor file.");
			if (CollectorConfig.isDebugEnabled()) {
				saveDebugCopy(zippedFile, "zippedFile");
				saveDebugCopy(scrambledFile, "scramedFile");
			}
		} catch (IOException e) {
			CollectorUtils.logErrorThrowable("get io exception:", e);
			FileUtils.deleteQuietly(scrambledFile);
		} finally {
			FileUtils.deleteQuietly(zippedFile);
			CollectorUtils.logDebug("end encodeBuffer file." + apkFile.getAbsolutePath());
		}

		return scrambledFile.exists() ? scrambledFile : null;
	}

	/**
	 * Deletes the data and meta files only for a meta-backed sample; a raw APK stays on disk.
	 */
	public void close() {
		if (hasMetaFile) {
			FileUtils.deleteQuietly(apkFile);
			FileUtils.deleteQuietly(metaFile);
		}
		if (apkInfo != null)
			apkInfo.close();
	}

}
