/*
 * Checks entries inside an ApkArchive: hasManifest tests for a manifest entry, checkEntry opens a
 * named entry and reads past its first four bytes, and checkAllEntries runs checkEntry over a
 * list. Since checkEntry returns TRUE whenever it returns at all, checkAllEntries yields true or
 * throws the first IOException from opening or skipping an entry.
 */
package com.lanretro.starmobile.common.utils;

import com.lanretro.starmobile.common.utils.ApkArchive;
import com.lanretro.starmobile.common.utils.ArchiveEntry;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.List;

public class ArchiveChecker {
	public static Boolean checkEntry(final ApkArchive apk, final String entryName) throws IOException {
		ArchiveEntry entry = apk.getEntry(entryName);
		if (entry == null) {
			/*
			 * Missing entries are acceptable.
			 */
			return Boolean.TRUE;
		}
		BufferedInputStream stream = null;

		try {
			// At most four bytes are consumed, so a 64-byte buffer is enough; skipFully stops
			// quietly at end of stream, so an entry shorter than four bytes, even an empty one,
			// still passes.
			stream = new BufferedInputStream(apk.getInputStream(entry), 64);
			FileUtils.skipFully(stream, 4L);
		} finally {
			// Runs even when opening or skipping throws; closeQuietly ignores the null left behind
			// when getInputStream fails.
			FileUtils.closeQuietly(stream);
		}

		return Boolean.TRUE;
	}

	public static boolean hasManifest(final ApkArchive apk) {
		if (apk == null) {
			return false;
		}
		return apk.getEntry("AndroidManifest.xml") != null;
	}

	public static boolean checkAllEntries(final ApkArchive apk, final List<String> entries) throws IOException {
		boolean result = true;
		for (String zipEntry : entries) {
			result = result && checkEntry(apk, zipEntry);
		}
		return result;
	}
}
