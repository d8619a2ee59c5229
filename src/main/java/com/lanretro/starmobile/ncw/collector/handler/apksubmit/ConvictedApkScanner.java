/*
 * Finds convicted samples that are waiting to upload in the configured directory. Each sample is a
 * pair of a ".meta" and a ".data" file that share a 32-hex-character name prefix. collectUploads
 * wraps every complete pair in a SubmitFile, adds it to the caller's list and deletes meta files
 * that have no data file. It then sweeps the directory and removes unpaired files and anything
 * else that is not a regular ".tmp" file.
 */
package com.lanretro.starmobile.ncw.collector.handler.apksubmit;

import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public final class ConvictedApkScanner {

	/**
	 * Lower-cases the name first, so a 37-character name such as 32 hex digits followed by ".META"
	 * is accepted.
	 */
	public static final class MetaFileFilter implements FileFilter {
		@Override
		public boolean accept(File pathname) {
			String name = FileUtils.toLower(pathname.getName());
			// 32 hex characters followed by .meta
			return name.endsWith(".meta") && name.length() == 32 + 5 && FileUtils.hexToBytes(name.substring(0, 32)) != null
					&& pathname.isFile();
		}
	}

	/**
	 * Checks the name without lower-casing it, so a ".META" name that passes MetaFileFilter fails
	 * here and is deleted by collectUploads.
	 */
	private static boolean isMetaFile(File pathname) {
		String name = pathname.getName();
		return pathname.isFile() && hasHashPrefixAndSuffix(name, ".meta");
	}

	/**
	 * With ".data" the name must be exactly 37 characters, and its first 32 must parse as hex.
	 */
	private static boolean hasHashPrefixAndSuffix(String fileName, String suffix) {
		return fileName.length() == 32 + suffix.length() && (fileName.length() > 32 && FileUtils.parseHex(fileName.substring(0, 32)) != null)
				&& fileName.endsWith(suffix);
	}

	private static boolean hasPairedFile(File folder, File metaFile, String suffix) {
		if (pairedFile(folder, metaFile, suffix).isFile())
			return true;
		return false;
	}

	/**
	 * Keeps the 32-character prefix and swaps the suffix, so "<hash>.meta" with ".data" gives
	 * "<hash>.data" in the same folder.
	 */
	private static File pairedFile(File folder, File metaFile, String suffix) {
		return new File(folder, metaFile.getName().substring(0, 32) + suffix);
	}

	/**
	 * Runs after the pairs are queued, so it deletes only orphans: a meta file without its data
	 * file, a data file without its meta file, and every other entry, subdirectories included,
	 * unless it is a regular file ending in ".tmp".
	 */
	private static void cleanInvalidFiles(File folder) {
		File[] files = folder.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			if (isMetaFile(file)) {
				if (!hasPairedFile(folder, file, ".data")) {
					CollectorUtils.logWarn("No paired data file for meta file: " + file.getName());
					FileUtils.deleteQuietly(file);
				}
			} else {
				String fileName = file.getName();
				if (file.isFile() && hasHashPrefixAndSuffix(fileName, ".data")) {
					if (!hasPairedFile(folder, file, ".meta")) {
						CollectorUtils.logWarn("No paired meta file for data file: " + file.getName());
						FileUtils.deleteQuietly(file);
					}
				} else {
					String name = file.getName();
					if (!file.isFile() || !name.endsWith(".tmp")) {
						CollectorUtils.logWarn("Invalid file in convicted dir: " + file.getName());
						FileUtils.deleteQuietly(file);
					}
				}
			}
		}
	}

	/**
	 * Does nothing when no directory is configured or the path is not a directory. Only pairs
	 * whose data file exists are added to files, each sharing the given sender.
	 */
	public static void collectUploads(List<SubmitFile> files, ApkUploader sender) {

		String folderPath = CollectorConfig.getConvictedDirPath();
		File folder = folderPath != null ? new File(folderPath) : null;
		if (folder == null || !folder.isDirectory()) {
			CollectorUtils.logWarn("Convicted apks directory does not exist.");
			return;
		}

		CollectorUtils.logDebug("Scanning convicted APKs to upload under directory : " + folder.getAbsolutePath());

		File[] metaFiles = folder.listFiles(new MetaFileFilter());
		if (metaFiles != null) {
			for (File metaFile : metaFiles) {
				if (!isMetaFile(metaFile)) {
					CollectorUtils.logWarn("Invalid meta file: " + metaFile.getName());
					FileUtils.deleteQuietly(metaFile);
					continue;
				}
				File dataFile = pairedFile(folder, metaFile, ".data");
				if (dataFile.isFile()) {
					files.add(new SubmitFile(dataFile, metaFile, sender));
					CollectorUtils.logDebugInfo("Created uploadable file: " + dataFile.getName());
				} else {
					
					CollectorUtils.logWarn("No matched convicted data file: " + dataFile.getName());
					FileUtils.deleteQuietly(metaFile);
				}
			}
		}
		cleanInvalidFiles(folder);
	}
}
