/*
 * Answers typed property queries about one APK. Each value is computed on first request and
 * cached, along with any failure message, in a SparseArray that the caller supplies and may share.
 * The constructor seeds values from caller inputs and from an optional PackageInfo, and it
 * requires a file path. The public getters lock the array and call resolveProperty. That method
 * returns a cached value, rethrows a cached error, or computes the value: first through per-id
 * archive probes in computeProperty, then through group loads in loadManifestProperty from a
 * PackageInfo or the parsed manifest.
 */
package com.lanretro.starmobile.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.SparseArray;

import com.lanretro.starmobile.common.utils.ApkArchive;
import com.lanretro.starmobile.common.utils.ArchiveEntry;
import com.lanretro.starmobile.common.utils.xmlparser.ManifestException;
import com.lanretro.starmobile.common.utils.xmlparser.ManifestParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract because openArchive, inherited from PackageProperties, has no body here, and every
 * archive-based property goes through it.
 */
public abstract class ApkPropertyReader implements PackageProperties {

    /**
     * Used for the installed-package lookups in findPackageInfo and for loading resources in
     * getSignatureHash.
     */
    private final PackageManager packageManager;

    /**
     * Shared store and lock: property ids map to values, and negative keys hold caller inputs plus
     * the defined-id set (-1) and the error map (-2). The private helpers assume the caller holds
     * this lock.
     */
    private final SparseArray<Object> properties;

    /**
     * Set by the constructor from the path input or from the PackageInfo source directory. It is
     * non-null once construction succeeds, which the equals calls in findPackageInfo rely on.
     */
    private String apkPath = null;

    /**
     * Signatures taken from a PackageInfo. Null means none have been loaded yet; loadPackageInfo
     * stores an empty array instead, so readSignatures does not look the package up again.
     */
    private Signature[] signatures2 = null;

    private boolean verified = false;

    public ApkPropertyReader(Context context, SparseArray<Object> properties) {
        packageManager = context.getPackageManager();

        this.properties = properties;
        // Locked because the array may be shared with other readers. Each input property is stored
        // only when it is not already defined, so values stored earlier are kept.
        synchronized (this.properties) {
            // caller supplied inputs are stored under reserved negative keys
            String inputPath = (String) properties.get(-33554432);
            if (inputPath != null) {
                apkPath = inputPath;
            }

            byte[] inputFileData = (byte[]) properties.get(-33554431);
            if (inputFileData != null) {
                if (!isPropertyDefined(fileData)) {
                    setProperty(fileData, inputFileData);
                }
            }

            String inputPackageName = (String) properties.get(-33554430);
            if (inputPackageName != null) {
                if (!isPropertyDefined(packageName)) {
                    setProperty(packageName, inputPackageName);
                }
            }

            List<byte[]> signatures1 = (List<byte[]>) properties.get(-33554429);
            if (signatures1 != null) {
                if (!isPropertyDefined(signatures)) {
                    setProperty(signatures, signatures1);
                }
            }

            // A supplied PackageInfo fills the same properties as loadPackageInfo, except that
            // null signatures and null requested permissions are left unset here, so they can
            // still be loaded later.
            PackageInfo packageInfo = (PackageInfo) properties.get(-33554428);
            if (packageInfo != null) {
                if (apkPath == null) {
                    apkPath = PackageInfoHelper.getSourceDir(packageInfo);
                }

                if (signatures2 == null) {
                    if (packageInfo.signatures != null) {
                        signatures2 = packageInfo.signatures;
                    }
                }

                if (!isPropertyDefined(packageName)) {
                    String infoPackageName0 = packageInfo.packageName;
                    if (infoPackageName0 != null) {
                        setProperty(packageName, infoPackageName0);
                    } else {
                        setPropertyError(packageName, "Null package name.");
                    }
                }

                if (!isPropertyDefined(versionName)) {
                    String infoVersionName = packageInfo.versionName;
                    setProperty(versionName, infoVersionName);
                }

                if (!isPropertyDefined(versionCode)) {
                    int infoVersionCode0 = packageInfo.versionCode;
                    setProperty(versionCode, infoVersionCode0);
                }

                if (!isPropertyDefined(manageSpaceFlag)) {
                    boolean infoManageSpaceFlag0 = PackageInfoHelper.hasDataDir(packageInfo);
                    setProperty(manageSpaceFlag, infoManageSpaceFlag0);
                }

                if (!isPropertyDefined(allowClearUserDataFlag)) {
                    boolean infoAllowClearUserDataFlag0 =
                            PackageInfoHelper.isSystemApp(packageInfo);
                    setProperty(allowClearUserDataFlag, infoAllowClearUserDataFlag0);
                }

                // A failure is stored as this property's error rather than thrown, so construction
                // still succeeds.
                if (!isPropertyDefined(permission)) {
                    try {
                        String permission0 = getSignatureHash(packageInfo);
                        setProperty(permission, permission0);
                    } catch (ApkException e) {
                        setPropertyError(permission, e.getMessage());
                    }
                }

                if (!isPropertyDefined(requestedPermissions)) {
                    String[] infoRequestedPermissions0 = packageInfo.requestedPermissions;
                    if (infoRequestedPermissions0 != null) {
                        setProperty(requestedPermissions, infoRequestedPermissions0);
                    }
                }
            }

            // Example: with neither the path input nor a PackageInfo, apkPath stays null and
            // construction fails here.
            if (apkPath == null) {
                throw new IllegalArgumentException("No file path provided.");
            }

            // After this step filePath is always defined, so resolving it returns straight from
            // the cache.
            if (!isPropertyDefined(filePath)) {
                setProperty(filePath, new File(apkPath));
            }
        }
    }

    /**
     * A null value is not put, but its id is still recorded, so resolveProperty returns null for
     * it from then on without recomputing.
     */
    private void storeProperty(int id, Object value) {
        if (value != null) {
            properties.put(id, value);
        }
        getSetKeys().add(id);
    }

    /**
     * A null message becomes "N/A" because hasError treats a null entry as no error. Errors never
     * remove a stored value, and hasProperty is checked before hasError.
     */
    private void storeError(int id, String errorMessage) {
        String errorMessage0 = (errorMessage != null) ? errorMessage : "N/A";
        getErrorMap().put(id, errorMessage0);
    }

    private <T> void setProperty(IndexHolder<T> indexHolder, T value) {
        storeProperty(indexHolder.getValue(), value);
    }

    private void setPropertyError(IndexHolder<?> indexHolder, String errorMessage) {
        storeError(indexHolder.getValue(), errorMessage);
    }

    /**
     * Prefers signer keys read from the archive, which are returned only when the read succeeds
     * with at least one key; otherwise it falls back to PackageInfo signatures, looking the
     * package up once if none are loaded. Example: the archive read throws and the PackageInfo
     * holds one signature, so a one-element list is returned and the exception is dropped. The
     * exception is rethrown only when the fallback list is empty too.
     */
    private List<byte[]> readSignatures() throws ApkException {
        List<byte[]> signerKeys1 = new ArrayList<byte[]>();
        ApkException apkException = null;
        try {
            verified = PackageInfoHelper.verifySignerKeys(openArchive(), signerKeys1);
        } catch (ApkException e) {
            apkException = e;
        }

        if (!signerKeys1.isEmpty() && apkException == null) {
            return Collections.unmodifiableList(signerKeys1);
        }

        if (signatures2 == null) {
            PackageInfo packageInfo1 = findPackageInfo();
            if (packageInfo1 != null) {
                loadPackageInfo(packageInfo1);
            }
        }

        // Without PackageInfo signatures the archive's list is kept, and that list may be empty
        // when the archive read succeeded without keys.
        List<byte[]> signerKeys2 = signerKeys1;
        Signature[] signatures1 = signatures2;
        if (signatures1 != null) {
            signerKeys2 = PackageInfoHelper.getSignerKeys(signatures1);
        }

        if (signerKeys2.isEmpty() && apkException != null) {
            throw apkException;
        }

        return Collections.unmodifiableList(signerKeys2);
    }

    /**
     * Fills every group 0x01 property not yet defined from the given PackageInfo. Where the
     * PackageInfo holds null it uses empty arrays, so those properties still count as defined.
     */
    private void loadPackageInfo(PackageInfo packageInfo) {
        if (apkPath == null) {
            apkPath = PackageInfoHelper.getSourceDir(packageInfo);
        }

        if (signatures2 == null) {
            if (packageInfo.signatures != null) {
                signatures2 = packageInfo.signatures;
            } else {
                signatures2 = new Signature[0];
            }
        }

        if (!isPropertyDefined(packageName)) {
            String infoPackageName0 = packageInfo.packageName;
            if (infoPackageName0 != null) {
                setProperty(packageName, infoPackageName0);
            } else {
                setPropertyError(packageName, "Null package name.");
            }
        }

        if (!isPropertyDefined(versionName)) {
            String infoVersionName0 = packageInfo.versionName;
            setProperty(versionName, infoVersionName0);
        }

        if (!isPropertyDefined(versionCode)) {
            int infoVersionCode0 = packageInfo.versionCode;
            setProperty(versionCode, infoVersionCode0);
        }

        if (!isPropertyDefined(manageSpaceFlag)) {
            boolean infoManageSpaceFlag0 = PackageInfoHelper.hasDataDir(packageInfo);
            setProperty(manageSpaceFlag, infoManageSpaceFlag0);
        }

        if (!isPropertyDefined(allowClearUserDataFlag)) {
            boolean infoAllowClearUserDataFlag0 = PackageInfoHelper.isSystemApp(packageInfo);
            setProperty(allowClearUserDataFlag, infoAllowClearUserDataFlag0);
        }

        // The result of getSignatureHash is stored under permission, and computeProperty later
        // uses that value as an archive entry name for the icon properties.
        if (!isPropertyDefined(permission)) {
            try {
                String permission1 = getSignatureHash(packageInfo);
                setProperty(ApkPropertyReader.this.permission, permission1);
            } catch (ApkException e) {
                setPropertyError(permission, e.getMessage());
            }
        }

        if (!isPropertyDefined(requestedPermissions)) {
            String[] infoRequestedPermissions0;
            if (packageInfo.requestedPermissions != null) {
                infoRequestedPermissions0 = packageInfo.requestedPermissions;
            } else {
                infoRequestedPermissions0 = new String[0];
            }

            setProperty(requestedPermissions, infoRequestedPermissions0);
        }
    }

    /**
     * Finds a PackageInfo whose source directory equals apkPath, preferring an installed package
     * over one parsed from the archive. It returns null only when the archive cannot be read.
     */
    private PackageInfo findPackageInfo() {
        PackageInfo packageInfo1 = null;
        // Reads the raw array rather than calling resolveProperty, so no computation or recursion
        // is triggered. The value is null when the package name is undefined or was stored as
        // null.
        String packageName0 = (String) properties.get(packageName.getValue());

        if (packageName0 != null) {
            try {
                packageInfo1 = PackageInfoHelper.getInstalledPackageInfo(packageManager,
                        packageName0);
                // An installed package with the same name but a different source directory
                // describes another file, so it is discarded.
                if (!apkPath.equals(PackageInfoHelper.getSourceDir(packageInfo1))) {
                    packageInfo1 = null;
                }
            } catch (ApkException e) {
                // no error is stored here; the archive below may still provide the info
            }
        }

        if (packageInfo1 == null) {
            try {
                ApkArchive apkArchive = openArchive();
                packageInfo1 = PackageInfoHelper.getArchivePackageInfo(packageManager,
                        apkArchive);
            } catch (ApkException e) {
                // Records the error for the group 0x01 properties, while the two flags default to
                // false. A value already stored still wins, because resolveProperty checks
                // hasProperty before hasError.
                String errorMessage0 = e.getMessage();
                setPropertyError(packageName, errorMessage0);
                setPropertyError(versionName, errorMessage0);
                setPropertyError(versionCode, errorMessage0);
                setPropertyError(requestedPermissions, errorMessage0);
                if (!isPropertyDefined(manageSpaceFlag)) {
                    setProperty(manageSpaceFlag, false);
                }
                if (!isPropertyDefined(allowClearUserDataFlag)) {
                    setProperty(allowClearUserDataFlag, false);
                }
                setPropertyError(permission, errorMessage0);

                return null;
            }
        }

        // Without a known name, the archive's package name is tried as an installed package, and
        // that result is used instead when its source directory matches apkPath.
        if (packageName0 == null) {
            try {
                PackageInfo packageInfo2 =
                        PackageInfoHelper.getInstalledPackageInfo(packageManager,
                                packageInfo1.packageName);
                if (apkPath.equals(PackageInfoHelper.getSourceDir(packageInfo2))) {
                    packageInfo1 = packageInfo2;
                }
            } catch (ApkException e) {
                // This is not an "installed" APK
            }
        }

        return packageInfo1;
    }

    /**
     * Checks run in this order: cached value (possibly null), cached error, per-id computation,
     * then group load. A computed value, including null, is cached; an ApkException is cached as
     * the id's error and rethrown.
     */
    private <T> T resolveProperty(IndexHolder<T> indexHolder) throws ApkException {
        int id = indexHolder.getValue();
        if (hasProperty(id)) {
            return (T) properties.get(id);
        }

        if (hasError(id)) {
            throw new ApkException(getError(id));
        }

        // UtilsException marks an id that computeProperty does not handle. It is caught before
        // ApkException, so such ids are not cached as errors and fall through to
        // loadManifestProperty.
        try {
            Object value = computeProperty(id);
            storeProperty(id, value);
            return (T) value;
        } catch (UtilsException e1) {
            // continue
        } catch (ApkException e2) {
            storeError(id, e2.getMessage());
            throw e2;
        }

        return (T) loadManifestProperty(id);
    }

    private boolean hasProperty(int id) {
        return getSetKeys().contains(id);
    }

    /**
     * Creates the set lazily in reserved slot -1. Because it lives in the shared array, readers
     * sharing the array see the same defined ids.
     */
    private Set<Integer> getSetKeys() {
        Set<Integer> setKeys;
        // reserved slot holding the ids of stored properties
        int index = -1;
        setKeys = (Set<Integer>) properties.get(index);
        if (setKeys == null) {
            setKeys = new HashSet<Integer>();
            properties.put(index, setKeys);
        }
        return setKeys;
    }

    private boolean hasError(int id) {
        return getErrorMap().get(id) != null;
    }

    private boolean isPropertyDefined(IndexHolder<?> indexHolder) {
        return hasProperty(indexHolder.getValue());
    }

    private SparseArray<String> getErrorMap() {
        SparseArray<String> errorMap;
        // reserved slot holding the error messages per property id
        int index = -2;
        errorMap = (SparseArray<String>) properties.get(index);
        if (errorMap == null) {
            errorMap = new SparseArray<String>();
            properties.put(index, errorMap);
        }
        return errorMap;
    }

    private String getError(int id) {
        return getErrorMap().get(id);
    }

    /**
     * Protected so subclasses can supply their own parser; the manifest entry's size is passed as
     * the correction argument.
     */
    protected ManifestParser parseManifest(InputStream inputStream, long correction)
            throws IOException, ManifestException {
        return new ManifestParser(inputStream, correction);
    }

    /**
     * Loads a whole property group at once, then returns the requested id's stored value, which is
     * null when that id was not stored.
     */
    protected Object loadManifestProperty(int id) throws ApkException {
        // the top byte of an id selects its property group
        int mask = id & 0xFF000000;

        // Example: android.R.attr ids carry 0x01 as their top byte, so packageName lands here. An
        // error that findPackageInfo recorded for this id is thrown instead of returning null.
        if (mask == 0x1000000) {
            PackageInfo packageInfo1 = findPackageInfo();
            if (packageInfo1 != null) {
                loadPackageInfo(packageInfo1);
            }

            if (hasError(id)) {
                throw new ApkException(getError(id));
            }
        } else if (mask == 0x3000000) {

            // Example: serviceNames is 0x3010004, and 0x3010004 & 0xFF000000 = 0x3000000, so a
            // single parse of AndroidManifest.xml stores all ten group 0x03 properties.
            InputStream inputStream = null;
            ApkException apkException = null;
            try {
                ApkArchive apkArchive = openArchive();

                ArchiveEntry manifest = apkArchive.getEntry("AndroidManifest.xml");
                if (manifest == null) {
                    throw new ApkException("Failed to parse AndroidManifest.xml: Entry does not " +
                            "exist.");
                }

                inputStream = apkArchive.getInputStream(manifest);
                ManifestParser manifestParser = parseManifest(inputStream, manifest.getSize());

                setProperty(minSdkVersion, manifestParser.getVersionCode());
                setProperty(targetSdkVersion, manifestParser.getMinSdkVersion());
                setProperty(permissionNames, manifestParser.getActions());
                setProperty(activityNames, manifestParser.getRequestedPermissions());
                setProperty(serviceNames, manifestParser.getDeclaredPermissions());
                setProperty(receiverNames, manifestParser.getActivities());
                setProperty(providerNames, manifestParser.getProviders());
                setProperty(instrumentationNames, manifestParser.getReceivers());
                setProperty(usesPermissionNames, manifestParser.getRequestedFeatures());
                setProperty(usesLibraryNames, manifestParser.getServices());
            } catch (ApkException e) {
                apkException = e;
            } catch (IOException e2) {
                apkException =
                        new ApkException("Failed to parse AndroidManifest.xml: " + e2.getMessage
                                (), e2);
            } catch (ManifestException e3) {
                apkException =
                        new ApkException("Failed to parse AndroidManifest.xml: " + e3.getMessage
                                (), e3);
            } finally {
                // Runs on success and on failure, so the entry stream is closed before any errors
                // are recorded.
                FileUtils.closeQuietly(inputStream);
            }

            // Every group 0x03 id gets the same error, so later requests rethrow it from the cache
            // without reparsing.
            if (apkException != null) {
                String errorMessage0 = apkException.getMessage();
                setPropertyError(minSdkVersion, errorMessage0);
                setPropertyError(targetSdkVersion, errorMessage0);
                setPropertyError(permissionNames, errorMessage0);
                setPropertyError(activityNames, errorMessage0);
                setPropertyError(serviceNames, errorMessage0);
                setPropertyError(receiverNames, errorMessage0);
                setPropertyError(providerNames, errorMessage0);
                setPropertyError(instrumentationNames, errorMessage0);
                setPropertyError(usesPermissionNames, errorMessage0);
                setPropertyError(usesLibraryNames, errorMessage0);
                throw apkException;
            }
        } else {
            // Ids of any other group end here; for example 0x2010010, which computeProperty also
            // rejects.
            throw new UtilsException("Unsupported property: " + id);
        }

        return properties.get(id);
    }

    /**
     * Returns null both for a stored null and for any ApkException. Callers that must tell the two
     * apart use getPropertyChecked.
     */
    public <T> T getProperty(IndexHolder<T> indexHolder) {
        synchronized (properties) {
            try {
                return resolveProperty(indexHolder);
            } catch (ApkException e) {
                return null;
            }
        }
    }

    /**
     * Loads the package's resources through the PackageManager using apkPath, then passes them to
     * PackageInfoHelper. Failures come back as ApkException for the callers to record.
     */
    protected String getSignatureHash(PackageInfo packageInfo) throws ApkException {
        return PackageInfoHelper.getIconName(packageInfo, PackageInfoHelper.getResources(packageManager, packageInfo, apkPath));
    }

    /**
     * Handles the group 0x00 and 0x02 ids one by one. IndexHolder values come from getValue calls
     * rather than constants, so an if chain is used instead of a switch. Boolean archive probes
     * return false when the archive cannot be read, rather than recording an error.
     */
    protected Object computeProperty(int id) throws ApkException {
        final int id1 = fileData.getValue();
        final int id2 = hasSignature.getValue();
        final int id3 = hasSigningBlock.getValue();
        final int id4 = signatureVerified.getValue();
        final int id5 = hasClassesDex.getValue();
        final int id6 = sha1Digests.getValue();
        final int id7 = sha256Digests.getValue();
        final int id8 = archiveEntryNames.getValue();
        final int id9 = certificates.getValue();
        final int id10 = certificateHash.getValue();
        final int id11 = signatures.getValue();
        final int id12 = signatureHashes.getValue();
        final int id13 = iconCrc.getValue();
        final int id14 = iconSha1.getValue();
        final int id15 = iconSha256.getValue();

        if (id == id1) {
            return PackageInfoHelper.getFileSha2(apkPath);
        } else if (id == id2) {
            try {
                return SignatureChecker.isSigned(openArchive());
            } catch (ApkException e) {
                return false;
            }
        } else if (id == id3) {
            try {
                ApkArchive apkArchive = openArchive();
                return apkArchive.getSigningBlock() != null || apkArchive.getSignatureBlock() != null;
            } catch (ApkException e) {
                return false;
            }
        } else if (id == id4) {
            try {
                // Checked directly on the archive, since the signatures may already have been
                // read by another reader sharing the array.
                return PackageInfoHelper.verifySignerKeys(openArchive(), new ArrayList<byte[]>());
            } catch (ApkException e) {
                return false;
            }
        } else if (id == id5) {
            try {
                return openArchive().getEntry("classes.dex") != null;
            } catch (ApkException e) {
                return false;
            }
        } else if (id == id6) {
            return PackageInfoHelper.getManifestAttributes(openArchive(), "SHA1-Digest");
        } else if (id == id7) {
            return PackageInfoHelper.getManifestAttributes(openArchive(), "SHA-256-Digest");
        } else if (id == id8) {
            return PackageInfoHelper.getSha1DigestManifestList(openArchive());
        } else if (id == id9) {
            return PackageInfoHelper.getSfSha2s(openArchive());
        } else if (id == id10) {
            // Dependent properties go through resolveProperty, so their inputs are computed once
            // and cached; a failed input rethrows its cached error here.
            return PackageInfoHelper.getSingularSfSha2(resolveProperty(certificates));
        } else if (id == id11) {
            return readSignatures();
        } else if (id == id12) {
            return PackageInfoHelper.getSignerKeySha2s(resolveProperty(signatures));
        } else if (id == id13) {
            // A null icon path is returned as null and cached as a defined value. A missing entry
            // throws, and resolveProperty caches that as this id's error.
            String permission1 = resolveProperty(permission);
            if (permission1 == null) {
                return null;
            }

            ArchiveEntry archiveEntry = openArchive().getEntry(permission1);
            if (archiveEntry == null) {
                throw new ApkException("Failed to get icon CRC.");
            }
            return archiveEntry.getCrc();
        } else if (id == id14) {
            String permission1 = resolveProperty(permission);
            if (permission1 == null) {
                return null;
            }

            // A path missing from the digest map yields null, which is cached like any other
            // value.
            Map<String, String> sha1Digests1 = resolveProperty(sha1Digests);
            return sha1Digests1.get(permission1);
        } else if (id == id15) {
            String permission1 = resolveProperty(permission);
            if (permission1 == null) {
                return null;
            }

            Map<String, String> sha256Digests1 = resolveProperty(sha256Digests);
            return sha256Digests1.get(permission1);
        } else {
            throw new UtilsException("Unsupported property: " + id);
        }
    }

    /**
     * Performs the same lookup as getProperty under the same lock, but throws failures with the
     * cached or fresh message.
     */
    public <T> T getPropertyChecked(IndexHolder<T> indexHolder) throws ApkException {
        synchronized (properties) {
            return resolveProperty(indexHolder);
        }
    }
}
