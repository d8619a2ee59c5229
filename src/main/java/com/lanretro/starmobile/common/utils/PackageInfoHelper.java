/*
 * Package-private static helpers that wrap PackageManager, Resources and ApkSignatureUtils calls,
 * turning their failures into ApkException with a message that names the failing step. They cover
 * reading PackageInfo from an archive file or an installed package, loading Resources for an
 * archive, resolving the icon's string, collecting named attributes from the per-entry sections of
 * META-INF/MANIFEST.MF, and deriving hashes. Signer keys come from getSignerKeys or
 * verifySignerKeys and can be hashed by getSignerKeySha2s. The per-file .sf digests from
 * getSfSha2s can be folded into one by getSingularSfSha2.
 */
package com.lanretro.starmobile.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;

import com.lanretro.starmobile.common.utils.ApkArchive;
import com.lanretro.starmobile.common.utils.ArchiveEntry;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

final class PackageInfoHelper {

    /**
     * Both entries must be present, according to ArchiveChecker.checkAllEntries, before
     * PackageManager parses the file at getSourcePath. An IOException from the check is treated
     * the same as a missing entry. Only GET_PERMISSIONS is requested here.
     */
    public static PackageInfo getArchivePackageInfo(PackageManager packageManager, ApkArchive apkArchive)
            throws ApkException {
        // Check if the base resources and manifest files exist to ensure its validity.
        boolean hasRequiredEntries = false;
        try {
            hasRequiredEntries = ArchiveChecker.checkAllEntries(apkArchive, Arrays.asList(
                    "AndroidManifest.xml", "resources.arsc"));
        } catch (IOException e) {
            // Ignore; the archive is treated as invalid below.
        }

        if (!hasRequiredEntries) {
            throw new ApkException("Failed to get archive PackageInfo: Invalid APK.");
        }

        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkArchive.getSourcePath(),
                PackageManager.GET_PERMISSIONS);
        if (packageInfo == null) {
            throw new ApkException("Failed to get archive PackageInfo: Null PackageInfo returned.");
        }

        return packageInfo;
    }

    public static PackageInfo getInstalledPackageInfo(PackageManager packageManager, String packageName)
            throws ApkException {
        try {
            // GET_SIGNATURES fills packageInfo.signatures, which is the input that getSignerKeys
            // expects.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                throw new ApkException("Failed to get installed package info: Null PackageInfo returned.");
            }
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            throw new ApkException("Failed to get installed package info: " + e.getMessage(), e);
        }
    }

    /**
     * The ApplicationInfo is patched only for the duration of the getResourcesForApplication call.
     * If either source path is null, both are replaced. For example, sourceDir "/a.apk" with a
     * null publicSourceDir sets both to filePath. A null filePath is an error only in that case.
     */
    public static Resources getResources(PackageManager packageManager, PackageInfo packageInfo,
            String filePath) throws ApkException {
        if (packageInfo == null) {
            throw new ApkException("Failed to get resources: Null PackageInfo.");
        }

        ApplicationInfo applicationInfo = packageInfo.applicationInfo;

        if (applicationInfo == null) {
            throw new ApkException("Failed to get resources: Null ApplicationInfo.");
        }

        // Keep the original values so they can be restored afterwards.
        String orginalPackageName = applicationInfo.packageName;
        String originalSourceDir = applicationInfo.sourceDir;
        String originalPublicSourceDir = applicationInfo.publicSourceDir;

        // Missing source paths are set to the file path, and a missing package name to an
        // empty string, before loading the resources.
        try {
            if (originalSourceDir == null || originalPublicSourceDir == null) {
                if (filePath == null) {
                    throw new ApkException("Failed to get resources: Null file path.");
                }

                applicationInfo.publicSourceDir = filePath;
                applicationInfo.sourceDir = filePath;
            }

            if (orginalPackageName == null) {
                applicationInfo.packageName = "";
            }

            return packageManager.getResourcesForApplication(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            throw new ApkException("Failed to get resources: " + e.getMessage(), e);
        } catch (RuntimeException e) {
            throw new ApkException("Failed to get resources: " + e.getMessage(), e);
        } finally {
            // Restoring in finally leaves the caller's PackageInfo unchanged on every exit path,
            // including the exceptions thrown above.
            applicationInfo.packageName = orginalPackageName;
            applicationInfo.sourceDir = originalSourceDir;
            applicationInfo.publicSourceDir = originalPublicSourceDir;
        }
    }

    /**
     * An icon ID of 0 means no icon was declared and gives null. Otherwise the ID is resolved with
     * getString, and a lookup failure or a null string becomes ApkException.
     */
    public static String getIconName(PackageInfo packageInfo, Resources resources)
            throws ApkException {
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            throw new ApkException("Failed to get icon name: Null PackageInfo/ApplicationInfo.");
        }

        // Check to see if the APK has a declared icon.
        if (packageInfo.applicationInfo.icon == 0) {
            return null;
        }

        // The APK has a declared iconId, so we must have a Resources object which uses it.
        if (resources == null) {
            throw new ApkException(
                    "Failed to get icon name: Has icon ID but null resources.");
        }

        // Go ahead and extract the iconName using this ID.
        try {
            String iconName = resources.getString(packageInfo.applicationInfo.icon);
            if (iconName == null) {
                throw new ApkException("Failed to get icon name: Has icon ID but null icon name.");
            }
            return iconName;
        } catch (Resources.NotFoundException e) {
            throw new ApkException("Failed to get icon name: " + e.getMessage(), e);
        }
    }

    public static List<String> getSha1DigestManifestList(ApkArchive apkArchive) throws ApkException {
        try {
            return ApkSignatureUtils.getSha1DigestManifests(apkArchive);
        } catch (IOException e) {
            throw new ApkException("Failed to get SHA-1 digest manifests: " + e.getMessage(), e);
        }
    }

    /**
     * digest() resets the digester, so each key is hashed independently and the output keeps the
     * input's order. For example, two keys give two 32-byte SHA-256 values. The returned list
     * cannot be modified.
     */
    public static List<byte[]> getSignerKeySha2s(List<byte[]> signerKeys) throws ApkException {
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-256");

            List<byte[]> keySha2s = new ArrayList<byte[]>();
            for (byte[] signerKey : signerKeys) {
                digester.update(signerKey);
                keySha2s.add(digester.digest());
            }

            return Collections.unmodifiableList(keySha2s);
        } catch (NoSuchAlgorithmException e) {
            throw new ApkException("Failed to get signer key SHA2's: " + e.getMessage(), e);
        }
    }

    public static List<byte[]> getSignerKeys(Signature[] signatures) throws ApkException {
        try {
            return ApkSignatureUtils.getCertificatePublicKeys(signatures);
        } catch (CertificateException e) {
            throw new ApkException("Failed to get signer keys from signatures: " + e.getMessage(), e);
        }
    }

    /**
     * Reads only the per-entry sections of META-INF/MANIFEST.MF, not its main attributes. For each
     * entry, the first attribute whose name equals withDesiredName ignoring case is kept, and
     * entries without it are left out. For example, "classes.dex" with "SHA-256-Digest: xyz" and
     * the name "sha-256-digest" gives {"classes.dex": "xyz"}. A manifest that is missing gives an
     * empty map.
     */
    public static Map<String, String> getManifestAttributes(ApkArchive apkArchive, String withDesiredName)
            throws ApkException {
        InputStream inputStream = null;

        ArchiveEntry manifestEntry = apkArchive.getEntry("META-INF/MANIFEST.MF");
        if (manifestEntry == null) {
            return Collections.<String, String> emptyMap();
        }

        try {
            inputStream = apkArchive.getInputStream(manifestEntry);
            if (inputStream != null) {
                Manifest manifest = new Manifest(inputStream);
                Map<String, Attributes> entryAttributesMap = manifest.getEntries();
                if (entryAttributesMap != null) {
                    Map<String, String> sha2s = new HashMap<String, String>();
                    for (Map.Entry<String, Attributes> entry : entryAttributesMap.entrySet()) {
                        String entryName = entry.getKey();
                        Attributes attributes = entry.getValue();

                        if (entryName != null && attributes != null) {
                            for (Map.Entry<Object, Object> attribute : attributes.entrySet()) {
                                Object name = attribute.getKey();
                                Object value = attribute.getValue();

                                if (name == null || value == null) {
                                    continue;
                                }

                                if (name.toString().equalsIgnoreCase(withDesiredName)) {
                                    sha2s.put(entryName, value.toString());
                                    break;
                                }
                            }
                        }
                    }

                    return Collections.unmodifiableMap(sha2s);
                }
            }
            return Collections.<String, String> emptyMap();
        } catch (IOException e) {
            throw new ApkException("Failed to get manifest SHA's: " + e.getMessage(), e);
        } catch (RuntimeException e) {
            throw new ApkException(
                    "Failed to get manifest SHA's: " + e.getMessage(), e);
        } finally {
            // Closes the manifest stream whether parsing succeeds or fails.
            FileUtils.closeQuietly(inputStream);
        }
    }


    public static boolean hasDataDir(PackageInfo packageInfo) {
        if (packageInfo != null && packageInfo.applicationInfo != null
                && packageInfo.applicationInfo.dataDir != null) {
            return true;
        }
        return false;
    }

    /**
     * A true result means a duplicated subject or a failed issuer signature was found in a
     * certificate file. It does not mean the keys are valid. signerKeys is filled as a side
     * effect.
     */
    public static boolean verifySignerKeys(ApkArchive apkArchive, List<byte[]> signerKeys) throws ApkException {
        try {
            return ApkSignatureUtils.verifyCertificateChains(apkArchive, signerKeys);
        } catch (CertificateException e) {
            throw new ApkException("Failed to get signer keys: " + e.getMessage(), e);
        } catch (IOException e) {
            throw new ApkException("Failed to get signer keys: " + e.getMessage(), e);
        }
    }

    /**
     * A null digest from FileUtils.digestFilePath is reported as a failure rather than returned.
     */
    public static byte[] getFileSha2(String filePath) throws ApkException {
        try {
            byte[] fileSha2 = FileUtils.digestFilePath(filePath);
            if (fileSha2 == null) {
                throw new ApkException("Failed to get file SHA-2: Null file SHA-2 returned.");
            }
            return fileSha2;
        } catch (NoSuchAlgorithmException e) {
            throw new ApkException("Failed to get file SHA-2: " + e.getMessage(), e);
        } catch (IOException e) {
            throw new ApkException("Failed to get file SHA-2: " + e.getMessage(), e);
        }
    }

    public static List<byte[]> getSfSha2s(ApkArchive apkArchive) throws ApkException {
        try {
            return ApkSignatureUtils.getSfDigests(apkArchive);
        } catch (NoSuchAlgorithmException e) {
            throw new ApkException("Failed to get SF SHA-2's: " + e.getMessage(), e);
        } catch (IOException e) {
            throw new ApkException("Failed to get SF SHA-2's: " + e.getMessage(), e);
        }
    }

    public static boolean isSystemApp(PackageInfo packageInfo) {
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            return false;
        }
        // Tests the FLAG_SYSTEM bit. A missing PackageInfo or ApplicationInfo counts as not a
        // system app.
        return (packageInfo.applicationInfo.flags
                & ApplicationInfo.FLAG_SYSTEM) != 0 ? true : false;
    }

    /**
     * An empty list yields null from combineDigests, and null is passed through without an
     * exception.
     */
    public static byte[] getSingularSfSha2(List<byte[]> sfSha2List) throws ApkException {
        try {
            return ApkSignatureUtils.combineDigests(sfSha2List);
        } catch (NoSuchAlgorithmException e) {
            throw new ApkException("Failed to get singular SF SHA-2: " + e.getMessage(), e);
        }
    }

    /**
     * Returns null when either object is missing, as well as when sourceDir itself is null.
     */
    public static String getSourceDir(PackageInfo packageInfo) {
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            return null;
        }
        return packageInfo.applicationInfo.sourceDir;
    }
}
