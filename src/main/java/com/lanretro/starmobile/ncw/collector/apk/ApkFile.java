/*
 * Wraps a read-only ZipFile over an APK and adds helpers that read its dex and signature entries.
 * The static entry points open the archive through openQuietly, which logs failures and returns
 * null instead of throwing, so callers must test for null. useApkPath also closes the archive
 * after its callback returns. The instance queries select entries with findEntries and read them
 * through the overridden getInputStream, which checks each entry with ZipEntryValidator before
 * opening it. close retries the underlying close after an IOException.
 */
package com.lanretro.starmobile.ncw.collector.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;
import com.lanretro.starmobile.ncw.collector.util.NullInputStream;
import com.lanretro.starmobile.ncw.collector.util.ZipEntryValidator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public final class ApkFile extends ZipFile {

  /**
   * The archive's file, kept so callers and the constructor check can use its path.
   */
  public final File file;

  private ApkFile(File file) throws IOException {
    super(file, OPEN_READ);
    this.file = file;
    // The archive is already open at this point; construction still fails with IOException unless
    // ZipEntryValidator.isEmptyFile returns true for the path, and openQuietly turns that into a
    // null result.
    if (!ZipEntryValidator.isEmptyFile(this.file.getPath())) {
      final String errMsg = CollectorUtils.format("%s is not a zip file.", file.getAbsolutePath());
      throw new IOException(errMsg);
    }
  }

  private static <T> T useApk(File file, ApkCallback<T> callback) {
    // A null here means the open failed, and the callback is not run; a null result can also come
    // from the callback itself, so callers cannot tell the two apart.
    final ApkFile apk = openQuietly(file);
    if (apk == null)
      return null;
    try {
      return callback.apply(apk);
    } finally {
      apk.close();
    }
  }

  public static <T> T useApkPath(String apkPath, ApkCallback<T> callback) {
    return useApk(new File(apkPath), callback);
  }

  /**
   * Returns the value of the SHA1-Digest-Manifest line in a signature (.SF) file,
   * or null if there is no such line. The line looks like:
   * <code>
   * SHA1-Digest-Manifest: xxx
   * </code>
   */
  private static String readSha1Digest(InputStream in) throws IOException {
    // The reader is not closed here; the caller owns and closes the stream. For the line
    // "SHA1-Digest-Manifest: abc= " the text after the key is "abc= ", and trimming gives "abc=".
    // Only the first matching line is used.
    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    String line;
    final String SHA1_Key = "SHA1-Digest-Manifest: ";
    while ((line = reader.readLine()) != null) {
      final int occurrence = line.indexOf(SHA1_Key);
      if (occurrence >= 0) {
        final String SHA1 = line.substring(occurrence + SHA1_Key.length());
        return SHA1.trim();
      }
    }
    return null;
  }

  public static String getPackageName(String apkPath) {
    final Context context = Collector.getContext();
    final PackageManager pm = context.getPackageManager();
    // Flags 0 asks only for the basic package info; the result is null when the archive cannot be
    // parsed.
    PackageInfo pi = pm.getPackageArchiveInfo(apkPath, 0);
    ApplicationInfo appInfo  = null;
    if (pi != null) {
      appInfo = pi.applicationInfo;
    }

    return appInfo == null ? null : appInfo.packageName;
  }

  /**
   * Each null filter is skipped, and an entry is kept only if it passes every non-null filter. For
   * example, prefix "META-INF/" with suffix ".SF" keeps "META-INF/CERT.SF" and drops
   * "META-INF/CERT.RSA". Entries keep the zip's enumeration order.
   */
  private List<ZipEntry> findEntries(Pattern pattern, String prefix, String suffix) {
    final Enumeration<? extends ZipEntry> enumeration = entries();
    final List<ZipEntry> entries = new LinkedList<ZipEntry>();
    while (enumeration.hasMoreElements()) {
      final ZipEntry entry = enumeration.nextElement();
      String name = entry.getName();
      if ((pattern != null && !pattern.matcher(name).matches()) ||
          (prefix != null && !name.startsWith(prefix)) ||
          (suffix != null && !name.endsWith(suffix)))
        continue;
      entries.add(entry);
    }
    return entries;
  }

  public static boolean isValidApk(File file) {
    boolean isValid = false;
    ApkFile apk = null;
    try {
      apk = openQuietly(file);
      if (apk == null)
        return false;
      // The result is false when the file cannot be opened, and otherwise comes from hasValidDex.
      isValid = apk.hasValidDex();
    } finally {
      FileUtils.closeZip(apk);
    }
    return isValid;
  }

  public static ApkFile open(File file) {
    return openQuietly(file);
  }

  private static ApkFile openQuietly(File file) {
    try {
      return new ApkFile(file);
    } catch (ZipException e) {
      CollectorUtils.logDebugThrowable(CollectorUtils.format("APK unzip error occurs : %s.", file.getAbsolutePath()), e);
    } catch (IOException e) {
      CollectorUtils.logDebugThrowable(CollectorUtils.format("Failed to open APK file : %s.", file.getAbsolutePath()), e);
    }
    return null;
  }

  public final boolean hasValidDex() {
    // try to find dex file, and is dex file valid
    final Pattern dexMatcher = Pattern.compile(".*dex$");
    List<ZipEntry> dexEntries = findEntries(dexMatcher, null, null);
    // The loop returns on its first pass, so only the first matching entry is checked: true if a
    // stream opens for it, false otherwise. An APK with no such entry also gives false.
    for(ZipEntry dexEntry : dexEntries){
      // A placeholder stream, so the finally block has a stream to close even when getInputStream
      // throws.
      InputStream dexStream = NullInputStream.getInstance();
      try {
        dexStream = getInputStream(dexEntry);
        if (dexStream != null){
          return true;
        } else {
          CollectorUtils.logDebug("ZIP entry is invalid or has corrupted.");
        }
      }catch (IOException e){
        CollectorUtils.logDebug("IO Exception : ZIP entry might be invalid or has corrupted.");
      }finally {
        FileUtils.closeQuietly(dexStream);
      }
      return false;
    }
    return false;

  }

  public final List<byte[]> getSignatureFileHashes() {
    final List<ZipEntry> entries = findEntries(null, "META-INF/", ".SF");
    final List<byte[]> hashes = new LinkedList<byte[]>();
    for (ZipEntry entry : entries) {
      InputStream in = NullInputStream.getInstance();
      try {
        in = getInputStream(entry);
        final byte[] hash = CollectorUtils.digestStream(in, "SHA-256");
        hashes.add(hash);
      } catch (IOException e) {
        CollectorUtils.logErrorThrowable("IO error while reading zip entry", e);
        return null;
      } finally {
        try {
          in.close();
        } catch (IOException e) {
          CollectorUtils.logErrorThrowable("IO error while reading zip entry", e);
        }
      }
    }
    return hashes;
  }

  /**
   * Unlike getSignatureFileHashes, a failed entry is logged and skipped, and entries with no
   * SHA1-Digest-Manifest line add nothing, so the list can be shorter than the number of .SF
   * entries.
   */
  public final List<String> getSha1Digests() {
    final List<ZipEntry> entries = findEntries(null, "META-INF/", ".SF");
    final List<String> digests = new LinkedList<String>();
    for (ZipEntry entry : entries) {
      try {
        // The placeholder lets the inner finally call close even when getInputStream throws.
        InputStream in = NullInputStream.getInstance();
        try {
          in = getInputStream(entry);
          final String digest = readSha1Digest(in);
          if (digest != null) {
            digests.add(digest);
          }
        } finally {
          in.close();
        }
      } catch (IOException e) {
        CollectorUtils.logDebugThrowable("IO error reading zip entry: " + entry.getName(), e);
      }
    }
    return digests;
  }

  @Override public final void close() {
    int count = 0;
    // The pre-increment allows attempts 1, 2 and 3. An IOException logs the attempt number and
    // tries again; success or any other exception ends the loop.
    while (++count <= 3) {
      try {
        super.close();
        break;
      } catch (IOException e) {
        CollectorUtils.logError(CollectorUtils.format("Failed to close apk file, try %d time(s).", count));
      } catch (Exception e) {
        CollectorUtils.logError("Unknown error in closing apk file.");
        break;
      }
    }
  }

  @SuppressWarnings ("resource")
  @Override public final InputStream getInputStream(ZipEntry entry) throws IOException {
    try {
      // getName() is this archive's path; the check runs before every entry read in this class,
      // and a rejected entry throws IOException just as a failed read would.
      if (!ZipEntryValidator.isEntryValid(getName(), entry)) {
        throw new IOException("Invalid Zip Entry : " + entry.getName());
      }
    } catch (FileNotFoundException e) {
      CollectorUtils.logErrorThrowable("Got a weired exception when getting entry stream.", e);
      throw e;
    }
    return super.getInputStream(entry);
  }
}
