/*
 * Declares the typed keys shared by property readers: each IndexHolder pairs an int id with the
 * type of its value, and the id's top byte selects how ApkPropertyReader produces it. Closeable
 * adds close, and openArchive supplies the archive that archive-based properties read.
 */
package com.lanretro.starmobile.common.utils;

import com.lanretro.starmobile.common.utils.ApkArchive;

import java.io.Closeable;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface PackageProperties extends Closeable {

    /**
     * Group 0x00: ApkPropertyReader sets filePath when it is constructed, and computes fileData on
     * request.
     */
    IndexHolder<File> filePath = new IndexHolder<File>(0x10000);

    IndexHolder<byte[]> fileData = new IndexHolder<byte[]>(0x10001);

    /**
     * android.R.attr ids carry 0x01 in their top byte, so this group is filled together from a
     * PackageInfo.
     */
    IndexHolder<String> packageName = new IndexHolder<String>(android.R.attr.theme);

    IndexHolder<String> versionName = new IndexHolder<String>(android.R.attr.label);

    IndexHolder<Integer> versionCode = new IndexHolder<Integer>(android.R.attr.icon);

    IndexHolder<String[]> requestedPermissions =
            new IndexHolder<String[]>(android.R.attr.name);

    IndexHolder<Boolean> manageSpaceFlag =
            new IndexHolder<Boolean>(android.R.attr.manageSpaceActivity);

    IndexHolder<Boolean> allowClearUserDataFlag =
            new IndexHolder<Boolean>(android.R.attr.allowClearUserData);

    IndexHolder<String> permission = new IndexHolder<String>(android.R.attr.permission);

    /**
     * Group 0x02: computeProperty computes each id separately from the archive.
     */
    IndexHolder<Boolean> hasSignature = new IndexHolder<Boolean>(0x2010000);

    IndexHolder<Boolean> hasSigningBlock = new IndexHolder<Boolean>(0x2010001);

    IndexHolder<Boolean> signatureVerified = new IndexHolder<Boolean>(0x2010002);

    IndexHolder<Boolean> hasClassesDex = new IndexHolder<Boolean>(0x2010003);

    IndexHolder<Map<String, String>> sha1Digests = new IndexHolder<Map<String, String>>(0x2010004);

    IndexHolder<Map<String, String>> sha256Digests =
            new IndexHolder<Map<String, String>>(0x2010005);

    IndexHolder<List<String>> archiveEntryNames = new IndexHolder<List<String>>(0x2010006);

    IndexHolder<List<byte[]>> certificates = new IndexHolder<List<byte[]>>(0x2010007);

    IndexHolder<byte[]> certificateHash = new IndexHolder<byte[]>(0x2010008);

    IndexHolder<List<byte[]>> signatures = new IndexHolder<List<byte[]>>(0x2010009);

    IndexHolder<List<byte[]>> signatureHashes = new IndexHolder<List<byte[]>>(0x201000A);

    IndexHolder<Long> iconCrc = new IndexHolder<Long>(0x201000B);

    IndexHolder<String> iconSha1 = new IndexHolder<String>(0x201000C);

    IndexHolder<String> iconSha256 = new IndexHolder<String>(0x201000D);

    /**
     * Group 0x03: one parse of AndroidManifest.xml stores or fails all ten of these ids together.
     */
    IndexHolder<Integer> minSdkVersion = new IndexHolder<Integer>(0x3010000);

    IndexHolder<Integer> targetSdkVersion = new IndexHolder<Integer>(0x3010001);

    IndexHolder<Set<String>> permissionNames = new IndexHolder<Set<String>>(0x3010002);

    IndexHolder<Set<String>> activityNames = new IndexHolder<Set<String>>(0x3010003);

    IndexHolder<Set<String>> serviceNames = new IndexHolder<Set<String>>(0x3010004);

    IndexHolder<Set<String>> receiverNames = new IndexHolder<Set<String>>(0x3010005);

    IndexHolder<Set<String>> providerNames = new IndexHolder<Set<String>>(0x3010006);

    IndexHolder<Set<String>> instrumentationNames = new IndexHolder<Set<String>>(0x3010007);

    IndexHolder<Set<String>> usesPermissionNames = new IndexHolder<Set<String>>(0x3010008);

    IndexHolder<Set<String>> usesLibraryNames = new IndexHolder<Set<String>>(0x3010009);

    /**
     * ApkPropertyReader calls this each time it needs archive content. An ApkException becomes a
     * false result or a cached error, depending on the property.
     */
    ApkArchive openArchive() throws ApkException;

}
