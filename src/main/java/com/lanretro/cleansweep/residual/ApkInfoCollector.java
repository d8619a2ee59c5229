package com.lanretro.cleansweep.residual;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A helper class to assemble posted payload.
 */
final class ApkInfoCollector {
    /**
     * Adds one entry per name, in input order, even for packages that are not installed. Those get
     * a null sha2, null signers and version 0.
     */
    ApkRequest collect(final List<String> packages, final PackageManager manager) {
        final Collection<ApkInfo> out = new ArrayList<>(packages.size());
        for (final String packageName : packages) {
            out.add(new ApkInfo(
                    packageName,
                    getSourceDigest(packageName, manager),
                    getSignatures(packageName, manager),
                    getVersionCode(packageName, manager)));
        }

        return new ApkRequest(out.toArray(new ApkInfo[out.size()]));
    }

    /**
     * Gets the assigned version code of a package.
     *
     * @param packageName
     *            the package name
     * @param manager
     *            the package manager
     * @return the version code
     */
    private int getVersionCode(final String packageName, final PackageManager manager) {
        // Each package is looked up three times (version, signatures, source digest). A package
        // that changes between lookups can get mixed data.
        try {
            final PackageInfo pi = manager.getPackageInfo(packageName, 0);
            if (pi != null) {
                return pi.versionCode;
            }
        } catch (final PackageManager.NameNotFoundException ignore) {
        }

        return 0;
    }

    /**
     * Gets hashes of all signatures of an installed packages.
     *
     * @param packageName
     *            the package name
     * @param manager
     *            the package manager
     * @return the signatures; or null on any error
     */
    private String[] getSignatures(final String packageName, final PackageManager manager) {
        try {
            final PackageInfo pi = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (pi != null) {
                final Collection<String> out = new ArrayList<>();
                // Each signature is hashed separately, in the order the package manager returns
                // them.
                for (final Signature sig : pi.signatures) {
                    out.add(computeDigest(sig.toByteArray()));
                }

                return out.toArray(new String[out.size()]);
            }
        } catch (final PackageManager.NameNotFoundException | IOException e) {
        }

        // Null when the package is missing or hashing fails; a partial list is never returned.
        return null;
    }

    /**
     * Calculates digest of a package's source APK file, encoded as a string.
     *
     * @param packageName
     *            the package name
     * @param manager
     *            the package manager
     * @return the digest; null on any error
     */
    private String getSourceDigest(final String packageName, final PackageManager manager) {
        try {
            final PackageInfo pi = manager.getPackageInfo(packageName, 0);
            if (pi != null) {
                final ApplicationInfo applicationInfo = pi.applicationInfo;
                // Only the APK at sourceDir is hashed; other files of the package are not
                // included.
                if (applicationInfo != null && applicationInfo.sourceDir != null) {
                    return computeFileDigest(applicationInfo.sourceDir);
                }
            }
        } catch (final PackageManager.NameNotFoundException | IOException e) {
        }

        return null;
    }

    /**
     * Calculates digest of file content and represents it as an encoded string.
     * @param filename the file to calculate digest
     * @return the encoded digest
     */
    private String computeFileDigest(final String filename) throws IOException {
        MessageDigest md = org.apache.commons.codec.digest.DigestUtils.getSha256Digest();

        FileInputStream is = null;

        try {
            is = new FileInputStream(filename);
            // Reads in 4096-byte chunks so a large APK is never held in memory at once.
            byte[] buffer = new byte[4096];

            int numBytesRead;
            // read returns -1 at end of file; a zero-length read also ends the loop.
            while ((numBytesRead = is.read(buffer)) > 0) {
                md.update(buffer, 0, numBytesRead);
            }
        } finally {
            org.apache.commons.io.IOUtils.closeQuietly(is);
        }

        // The encoded digest bytes become a String using the platform default charset.
        return new String(org.apache.commons.codec.binary.Hex.encodeHex(md.digest()));
    }

    /**
     * Calculates digest of data set and represents it as an encoded string.
     * @param data the data to calculate digest
     * @return the encoded digest
     */
    private String computeDigest(final byte[] data) throws IOException {
        // Uses the same digest and encoding calls as computeFileDigest, so file and signature
        // hashes come out in one format.
        MessageDigest md = org.apache.commons.codec.digest.DigestUtils.getSha256Digest();
        md.update(data, 0, data.length);
        return new String(org.apache.commons.codec.binary.Hex.encodeHex(md.digest()));
    }
}
