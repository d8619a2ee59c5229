package com.lanretro.starmobile.ncw.collector.device;

import static com.lanretro.starmobile.ncw.collector.DataStore.obtain;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.computeSha256;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.digestStreamWith;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.format;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logDebug;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logError;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logErrorThrowable;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logWarn;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logWarning;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.sha1Hex;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.toHex;

import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PackageStats;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.Build;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.apk.ApkCallback;
import com.lanretro.starmobile.ncw.collector.apk.ApkFile;
import com.lanretro.starmobile.ncw.collector.model.LongPair;
import com.lanretro.starmobile.ncw.collector.model.PackageIdentity;
import com.lanretro.starmobile.ncw.collector.model.TimeStamps;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProvider;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders;
import com.lanretro.starmobile.ncw.collector.util.ZipEntryValidator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;

/**
 * Represents a package.
 */
public final class AppPackage {
  public PackageInfo packageInfo;

  /** The name of the application package this apk belongs to. */
  private String packageName = null;
  /** The public path of the apk file, may be null. */
  public String apkPath = null;
  /** The source path of the apk file, may be null. */
  private String sourceDir = null;
  private String versionName = null;
  public int versionCode = -1;

  /**
   * Loads digest of a package from content provider with given footprint.
   */
  public static PackageIdentity loadCachedDigest(String pkg, String digestKey) {
    // A null package name yields null without querying the provider.
    if (pkg == null) {
      return null;
    }
    // Only the first matching row is read; any further rows for the package are ignored.
    Cursor c = CollectorDataProviders.getInstance(Collector.getContext()).query(
        CollectorDataProvider.digestUri, new String[] { "digest", "mDigest", "footprint",
            "filesha2" }, "package=?", new String[] { pkg }, null);
    if (c == null) {
      return null;
    }
    try {
      if (!c.moveToNext()) {
        return null;
      }
      String digest = c.getString(0);
      String metaDigest = c.getString(1);
      String osStamp = c.getString(2);
      String installerDigest = null;
      try {
        // Column 3 is read under its own guard, so a failure there leaves installerDigest null and
        // the row is deleted below.
        installerDigest = c.getString(3);
      } catch (Exception e) {
        // the column may be missing
      }
      // A cached row is reused only if it holds a file SHA-256 and its footprint equals digestKey;
      // a null digestKey accepts any footprint.
      if (installerDigest != null
          && (digestKey == null || digestKey.equals(osStamp))) {
        PackageIdentity result = obtain(PackageIdentity.class);
        // Rebuilds the key form that getDigest stripped before storing, e.g. "com.a" and "ab12"
        // give "com.a-ab12".
        result.packageName = pkg + "-" + digest;
        result.versionName = metaDigest;
        result.installer = installerDigest;
        return result;
      } else {
        // A stale or incomplete row is removed so the next getDigest recomputes and reinserts it.
        CollectorDataProviders.getInstance(Collector.getContext()).delete(
            CollectorDataProvider.digestUri, "package=?", new String[] { pkg });
        return null;
      }
    } finally {
      // Closed on every path, including the early returns above.
      c.close();
    }
  }

  /**
   * Constructs a Package object from PackageInfo of a
   * package.
   * 
   * @param pkg
   *        the package
   * @return the package object to corresponding package info.
   */
  public static AppPackage fromPackageInfo(PackageInfo pkg) {
    if (pkg == null) {
      throw new IllegalArgumentException("Package info cannot be null.");
    }
    AppPackage result = new AppPackage();
    result.packageInfo = pkg;
    result.packageName = pkg.packageName;
    result.versionCode = pkg.versionCode;
    // Appending "" turns a null versionName into the string "null", so buildFootprint can call
    // hashCode without a null check.
    result.versionName = pkg.versionName + "";
    if (pkg.applicationInfo != null) {
      // Both paths are kept because isForwardLocked compares them.
      result.apkPath = pkg.applicationInfo.publicSourceDir;
      result.sourceDir = pkg.applicationInfo.sourceDir;
    }
    return result;
  }

  /**
   * Constructs a Package object from a package name, or
   * null if the package is not installed in the device.
   * 
   * @param pkg
   *        the package name
   * @return the package object for given package name.
   */
  public static AppPackage fromPackageName(String pkg, int metadataLevel) {

    if (pkg == null || pkg.length() == 0) {
      throw new IllegalArgumentException("Package name cannot be empty or null.");
    }
    // A missing package or a failed lookup gives null here rather than an exception.
    PackageInfo pi = getPackageInfo(pkg, metadataLevel);
    if (pi == null) {
      return null;
    }
    return AppPackage.fromPackageInfo(pi);
  }

  /**
   * Gets packages installed list.
   * 
   * @return a list of PackageInfo.
   */
  public static List<PackageInfo> getInstalledPackages() {
    PackageManager pm = Collector.getContext().getPackageManager();
    List<PackageInfo> installed = pm.getInstalledPackages(0);
    // Returned as a new ArrayList, so callers may modify it.
    return new ArrayList<PackageInfo>(installed);
  }

  /**
   * Gets existing APK files from a collection of PackageInfo
   * object.
   * 
   * @param packages
   *        The PackageInfo object collection.
   * @return The APK files.
   */
  public static List<File> getApkFiles(Collection<PackageInfo> packages) {
    // packages must not be null; entries without applicationInfo are skipped.
    List<File> apkFiles = new ArrayList<>(packages.size());
    for (PackageInfo pkg : packages) {
      if (pkg.applicationInfo != null) {
        String path = pkg.applicationInfo.sourceDir;
        try {
          // Paths for which isEmptyFile returns false are skipped, and so are paths that cannot be
          // checked; only the rest become File objects.
          if (!ZipEntryValidator.isEmptyFile(path)) {
            logDebug(format("Skipped non-zip APK : %s.", new Object[] { path }));
            continue;
          }
        } catch (IOException e) {
          // can't check the file
          continue;
        }
        apkFiles.add(new File(path));
      }
    }
    return apkFiles;
  }

  public static boolean isInstalled(String pkgName) {
    PackageInfo pInfo = AppPackage.getPackageInfo(pkgName, 0);
    if (pInfo != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Gets the packages for the specified UID. Multiple packages may share a UID.
   * 
   * @return a list of packages, or null if the UID is out of range
   */
  public static String[] getPackagesForUid(int uid) {
    // Only UIDs 1 through 99999 are queried; 0, negatives and 100000 or more return null without
    // calling PackageManager.
    if (uid > 0 && uid < 100000) {
      PackageManager pm = Collector.getContext().getPackageManager();
      return pm.getPackagesForUid(uid);
    }
    return null;
  }

  /**
   * Gets the requested information about a package with given name.
   * 
   * @param packageName
   *        the name of package to checkout.
   * @param metadataLevel
   *        the metadata level to query.
   * @return the PackageInfo with the requested level of metadata, or null if
   *         there was an error.
   */
  public static PackageInfo getPackageInfo(String packageName, int metadataLevel) {
    // Neither a missing package nor a runtime failure is thrown to the caller; both give null
    // unless the retry succeeds.
    PackageInfo toReturn = null;
    try {
      toReturn = Collector.getContext().getPackageManager()
          .getPackageInfo(packageName, metadataLevel);
    } catch (NameNotFoundException nnfe) {
      logDebug("No such pacakge : " + packageName);
    } catch (RuntimeException re) {
      logWarning("RuntimeException at getPackageInfo: ", re);
      try {
        // The retry uses flags 0, so a successful result may carry less metadata than
        // metadataLevel requested.
        PackageInfo packageInfo = Collector.getContext().getPackageManager().getPackageInfo(packageName, 0);
        // The retry result is accepted only if it names the requested package.
        if (packageInfo == null || !packageName.equals(packageInfo.packageName)) {
          logError("PackageManager messed up");
        } else {
          toReturn = packageInfo;
        }
      } catch (NameNotFoundException nnfe) {
        logDebug("No such pacakge : " + packageName);
      } catch (RuntimeException re1) {
        logWarning("RuntimeException at second try getPackageInfo: ", re1);
      }
    }
    return toReturn;
  }

  /**
   * Get first install time and last update time for PackageInfo.
   * 
   * @param pInfo
   *        package info object
   * @return a pair whose first item is the first install time and whose second
   *         item is the last update time, or null
   */
  public static LongPair getInstallTimes(PackageInfo pInfo) {
    // Returns null for null input and below API 9.
    if (pInfo == null || AndroidUtils.getSdkInt() < Build.VERSION_CODES.GINGERBREAD) {
      return null;
    }
    long firstInstallTime = 0;// first install time for the package
    long lastInstallTime = 0;// last update time for the package
    try {
      Field field = null;
      long data = 0;
      // read through reflection
      field = PackageInfo.class.getField("firstInstallTime");
      data = (Long) field.get(pInfo);
      // Negative values are ignored and reported as 0.
      if (data >= 0) {
        firstInstallTime = data;
      }

      field = PackageInfo.class.getField("lastUpdateTime");
      data = (Long) field.get(pInfo);
      if (data >= 0) {
        lastInstallTime = data;
      }
    } catch (SecurityException e) {
      logWarning("Security error in reflection.", e);
    } catch (NoSuchFieldException e) {
      logWarning("Cannot find such method during reflection,"
          + " this may be due to system upgrade", e);
    } catch (IllegalArgumentException e) {
      logWarning("Unknown error during reflection.", e);
    } catch (IllegalAccessException e) {
      logWarning("Security error in reflection.", e);
    }
    // A pair is still returned after a reflection failure, holding whatever was read.
    LongPair timeStamps = obtain(LongPair.class);
    timeStamps.first = firstInstallTime;
    timeStamps.second = lastInstallTime;
    return timeStamps;
  }

  /**
   * Gets the package name for the specified user ID.
   * 
   * @return the package name
   */
  public static String getPackageNameForUid(int uid) {
    String[] packages = getPackagesForUid(uid);
    if (packages == null || packages.length == 0) {
      return null;
    }
    // Several packages can share a UID; only the first one returned is used.
    return packages[0];
  }

  /**
   * Gets packages that are installed in system by default.
   * 
   * @return list of system packages
   */
  public static List<PackageInfo> getSystemPackages() {
    List<PackageInfo> systemPackages = new LinkedList<>();
    List<PackageInfo> packages = getInstalledPackages();
    for (PackageInfo pkg : packages) {
      ApplicationInfo applicationInfo = pkg.applicationInfo;
      // Entries without applicationInfo are skipped; only those with FLAG_SYSTEM set are kept.
      if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
        systemPackages.add(pkg);
      }
    }
    return systemPackages;
  }

  /**
   * deletes digest of a package from the content provider.
   */
  public static void deletePackageDigest(String pkg) {
    CollectorDataProviders.getInstance(Collector.getContext()).delete(
        CollectorDataProvider.digestUri, "package=?", new String[] { pkg });
  }

  /**
   * Obtains the digest for a package.
   * 
   * @param pkgName
   *        the name of package to be digested.
   * @return the digest of the specified package, or null if no such package can
   *         be found.
   */
  public static PackageIdentity getDigestFor(String pkgName) {
    if (pkgName == null) {
      return null;
    }
    AppPackage pkg = fromPackageName(pkgName, 16454);
    return (pkg == null) ? null : pkg.getDigest();
  }

  /** The install and update times of an installed package, or null when it is not installed. */
  public static TimeStamps getTimeStamps(String pkgName) {
    PackageInfo pi = getPackageInfo(pkgName, 0);
    if (pi == null) {
      return null;
    }
    TimeStamps stamps = new TimeStamps();
    stamps.installTime = pi.firstInstallTime;
    stamps.updateTime = pi.lastUpdateTime;
    return stamps;
  }

  public static TimeStamps getPackageSize(String pkgName) {
    // Returns null when the package is missing or GET_PACKAGE_SIZE is not held.
    if (!isInstalled(pkgName)) {
      logWarn("Cannot get package size because this package does not exist : " + pkgName);
      return null;
    } else if (!PermissionChecker.hasPermission(android.Manifest.permission.GET_PACKAGE_SIZE)) {
      logWarn("Cannot get package size due to lack of permission : "
          + android.Manifest.permission.GET_PACKAGE_SIZE);
      return null;
    }
    CountDownLatch latch = new CountDownLatch(1);
    StatsObserver observer = new StatsObserver();
    PackageManager pkgMgr = Collector.getContext().getPackageManager();
    // invoke via reflection
    try {
      // The latch must be set before invoke, because the observer counts it down when the callback
      // arrives.
      observer.latch = latch;
      Method getPackageSizeInfo = pkgMgr.getClass().getMethod("getPackageSizeInfo",
          String.class, IPackageStatsObserver.class);
      // getPackageSizeInfo is looked up by reflection; its result arrives asynchronously through
      // StatsObserver.
      getPackageSizeInfo.invoke(pkgMgr, pkgName, observer);
    } catch (Throwable e) {
      logErrorThrowable("get package size fail", e);
      observer.succeeded = false;
      // Releases the latch on failure so the await below does not block forever.
      observer.latch.countDown();
    }
    try {
      // Blocks the calling thread until the callback fires, with no timeout.
      latch.await();
    } catch (InterruptedException e) {
      logErrorThrowable("Failed computing size for pkg : " + pkgName, e);
      return null;
    }

    TimeStamps dataSize = new TimeStamps();
    long codeSize;
    long innerDataSize;
    long cacheSize;
    // On failure the returned TimeStamps keeps its default sizes instead of being null.
    if (observer.succeeded) {
      codeSize = observer.stats.codeSize;
      innerDataSize = observer.stats.dataSize;
      cacheSize = observer.stats.cacheSize;
      dataSize.codeSize = codeSize;
      dataSize.dataSize = innerDataSize;
      dataSize.cacheSize = cacheSize;
    }
    return dataSize;
  }

  private byte[] computeDigest() {
    if (apkPath == null) {
      return null;
    }
    List<byte[]> fileSHAs = ApkFile.useApkPath(apkPath, new ApkCallback<List<byte[]>>() {

      @Override
      public List<byte[]> apply(ApkFile apkFile) {
        return apkFile.getSignatureFileHashes();
      }
    });
    // Without an apk path or without signature file hashes there is no digest.
    if (fileSHAs == null || fileSHAs.isEmpty()) {
      return null;
    }
    MessageDigest md;
    try {
      md = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("Failed to create SHA-256 message digest", e);
    }
    // Byte arrays have no natural order, so this compares them by signed bytes, with the shorter
    // first on a shared prefix, e.g. {1,2} < {1,2,0} < {1,3}; equal hashes collapse into one
    // entry.
    TreeSet<byte[]> handledSHAs = new TreeSet<byte[]>(new Comparator() {
      public int compare(Object a, Object b) {
        byte[] first = (byte[]) a;
        byte[] second = (byte[]) b;
        for (int i = 0; i < first.length && i < second.length; i++) {
          if (first[i] < second[i]) {
            return -1;
          }
          if (first[i] > second[i]) {
            return 1;
          }
        }
        if (first.length < second.length) {
          return -1;
        }
        if (first.length > second.length) {
          return 1;
        }
        return 0;
      }
    });
    handledSHAs.addAll(fileSHAs);
    // A single distinct hash is returned as it is, unhashed; only two or more are combined.
    if (handledSHAs.size() == 1) {
      byte[] firstDigest = handledSHAs.first();
      return firstDigest;
    }
    // Feeding hashes in sorted order makes the result independent of the order ApkFile returned
    // them.
    md.reset();
    for (byte[] sigHash : handledSHAs) {
      md.update(sigHash);
    }
    return md.digest();
  }

  /**
   * Computes a SHA-256 over the sorted signatures and the AndroidManifest.xml of
   * this package.
   * 
   * @return the digest, or null if it cannot be computed.
   */
  private byte[] computeManifestSignatureDigest() {
    MessageDigest md;
    try {
      md = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("Failed to create SHA-256 message digest", e);
    }

    List<Signature> signatureList = getSignatures();
    if (signatureList == null || signatureList.size() == 0) {
      return null;
    }
    String[] signatures = new String[signatureList.size()];
    for (int i = 0; i < signatures.length; i++) {
      signatures[i] = signatureList.get(i).toCharsString();
    }
    // Sorting makes the digest independent of signature order.
    Arrays.sort(signatures);
    for (int i = 0; i < signatures.length; i++) {
      try {
        md.update(signatures[i].getBytes("UTF-8"));
      } catch (UnsupportedEncodingException e) {
        return null;
      }
    }

    // The path is checked only after the signatures are hashed; without a path that partial digest
    // is discarded.
    if (apkPath == null) {
      return null;
    }

    return ApkFile.useApkPath(apkPath, new ApkCallback<byte[]>() {

      private byte[] readManifestDigest(ApkFile apkFile) {
        InputStream xmlIn = null;
        try {
          ZipEntry xmlEntry = apkFile.getEntry("AndroidManifest.xml");
          xmlIn = xmlEntry == null ? null : apkFile.getInputStream(xmlEntry);
          if (xmlIn == null) {
            return null;
          }
          // Continues the digest that already holds the signatures, so the result covers the
          // signatures followed by the manifest bytes.
          return digestStreamWith(xmlIn, md);
        } catch (IOException e) {
          logErrorThrowable("Failed to get manifest sha2.", e);
          return null;
        } finally {
          if (xmlIn != null) {
            try {
              xmlIn.close();
            } catch (IOException e) {
            }
          }
        }
      }

      @Override
      public byte[] apply(ApkFile apkFile) {
        return readManifestDigest(apkFile);
      }
    });
  }

  /**
   * A package whose source dir differs from its public source dir is forward
   * locked.
   * 
   * @return If the package is forward locked.
   */
  private boolean isForwardLocked() {
    // Without both paths the package is treated as not forward locked.
    if (sourceDir == null || apkPath == null) {
      return false;
    }
    return (!sourceDir.equals(apkPath));
  }

  /**
   * Builds a footprint from the apk file and the version. A changed footprint
   * invalidates the cached digest.
   * 
   * @return the footprint string.
   */
  private String buildFootprint() {
    String footprint;
    if (apkPath != null) {
      File apkFile = new File(apkPath);
      // Samples cheap file and version attributes instead of content, e.g. length 123456,
      // versionCode 205 and lastModified 1700000000123 give "456|5|123|" plus the hash part, which
      // may be negative.
      footprint = "" + (apkFile.length() % 1000) + "|" + (versionCode % 100) + "|"
          + (apkFile.lastModified() % 1000) + "|" + (versionName.hashCode() % 100);
    } else {
      // Without an apk path the two remainders are joined with no separator.
      footprint = "" + (versionName.hashCode() % 1000) + (versionCode % 1000);
    }
    return footprint;
  }

  private String buildDigestKey() {
    List<Signature> signatureList = getSignatures();
    // Only a null list aborts; an empty signature list still yields a key.
    if (signatureList == null) {
      return null;
    }
    StringBuilder attr = new StringBuilder();
    // Hashed text is "name:code:versionName\n" followed by each sorted signature on its own line.
    attr.append(packageName).append(":");
    attr.append(versionCode).append(":");
    attr.append(versionName).append("\n");
    String[] signatures = new String[signatureList.size()];
    for (int i = 0; i < signatures.length; i++) {
      signatures[i] = signatureList.get(i).toCharsString();
    }
    Arrays.sort(signatures);
    for (int i = 0; i < signatures.length; i++) {
      attr.append(signatures[i] + "\n");
    }
    try {
      // getDigest strips this "package-" prefix before storing the digest column.
      return packageName + "-" + sha1Hex(attr.toString());
    } catch (NoSuchAlgorithmException e) {
      logErrorThrowable("Fatal error.", e);
      return null;
    }
  }

  private List<Signature> getSignatures() {
    // Signatures already present in packageInfo are used; otherwise they are fetched with
    // GET_SIGNATURES.
    if (packageInfo.signatures != null) {
      return Arrays.asList(packageInfo.signatures);
    }
    PackageInfo p = getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    if (p == null || p.signatures == null) {
      return null;
    } else {
      return Arrays.asList(p.signatures);
    }
  }

  /**
   * Gets the digest for a Package. The digest is cached and reused while the
   * footprint of the package stays the same.
   * 
   * @return the digest when successfully generated, or null on failure.
   */
  public PackageIdentity getDigest() {
    // buildFootprint never returns null, so the cache is always consulted.
    String footprintStamp = buildFootprint();
    PackageIdentity result =
        (footprintStamp == null) ? null : loadCachedDigest(packageName, footprintStamp);
    if (result != null) {
      return result;
    }
    result = obtain(PackageIdentity.class);
    result.packageName = buildDigestKey();
    result.versionName = null;
    // Forward-locked packages get a "$"-prefixed digest of signatures and manifest; others get the
    // digest of signature file hashes.
    boolean isForwardLocked = isForwardLocked();
    if (isForwardLocked) {
      byte[] d2 = computeManifestSignatureDigest();
      if (d2 != null) {
        result.versionName = "$" + toHex(d2);
      }
    } else {
      byte[] data = computeDigest();
      if (data != null) {
        result.versionName = toHex(data);
      }
    }
    result.installer = toHex(getApkSha2());
    // The key and the digest are required; the file SHA-256 is not, though loadCachedDigest
    // rejects rows without it.
    if (result.packageName == null || result.versionName == null) {
      logDebug("Failed to get digest.");
      result = null;
    } else {
      // store result in a special content provider
      String pkgName = packageName;
      // Recomputed here; it matches the lookup footprint unless the apk changed in between.
      String digestId = buildFootprint();
      ContentValues attr = new ContentValues();
      attr.put("package", pkgName);
      // Strips "packageName-" from the key, leaving only the SHA-1 hex.
      String digest = result.packageName.substring(pkgName.length() + 1);
      attr.put("digest", digest);
      attr.put("mDigest", result.versionName);
      attr.put("footprint", digestId);
      // A row stored without filesha2 is deleted by the next loadCachedDigest, forcing
      // recomputation.
      if (result.installer != null) {
        attr.put("filesha2", result.installer);
      }
      CollectorDataProviders.getInstance(Collector.getContext()).insert(
          CollectorDataProvider.digestUri, attr);
    }
    return result;
  }

  public byte[] getApkSha2() {
    // Forward-locked packages are not hashed; otherwise the file at sourceDir is hashed.
    if (isForwardLocked()) {
      logWarn("Cannot calculate forward-locked APK SHA2 : " + packageName);
      return null;
    } else if (sourceDir == null) {
      return null;
    }

    return ApkFile.useApkPath(sourceDir, new ApkCallback<byte[]>() {

      @Override
      public byte[] apply(ApkFile apkFile) {
        return computeSha256(apkFile.file);
      }
    });
  }

  /**
   * Receives the asynchronous package-size result; getPackageSize reads the fields only after the
   * latch is released.
   */
  private static final class StatsObserver extends IPackageStatsObserver.Stub {
    CountDownLatch latch;
    PackageStats stats;
    boolean succeeded;

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded_param) {
      // Fields are set before countDown so the waiting thread sees them once await returns.
      this.succeeded = succeeded_param;
      this.stats = pStats;
      latch.countDown();
    }
  }

  private AppPackage() {
  }

  /**
   * Checks if the package archive is the same with application.
   * 
   * @return true if the package archive and application have the same package
   *         name, false otherwise.
   */
  public boolean isSamePackageArchive() {
    String archiveName = null;
    if (apkPath != null) {
      PackageInfo pkgInfo = Collector.getContext().getPackageManager()
          .getPackageArchiveInfo(apkPath, 0);
      if (pkgInfo != null) {
        // Only the archive at the public path is parsed; without a path or a parsable archive the
        // result is false.
        archiveName = pkgInfo.applicationInfo.packageName;
      }
    }

    if (archiveName == null) {
      return false;
    }

    if (packageName.equals(archiveName)) {
      return true;
    } else {
      return false;
    }

  }

}
