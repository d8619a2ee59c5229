/*
 * Gathers facts about the running app's own package into a map: package name, version name and
 * code, an MD5 of its sorted signatures, major and minor version parts, and installer package. A
 * failed package lookup is caught once in collect and passed to each dependent step, which then
 * stores an "ex=" fact instead of a value. Every fact goes through LifeCycleHelper, so values are
 * "="-prefixed and nulls become "0". collect returns a read-only view of the map.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.lanretro.symlog.SymLog;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ProductInfo {
    private final Context context;
    /**
     * Raw map filled by collect; calling collect again overwrites the same keys.
     */
    private final Map facts = new HashMap();

    ProductInfo(Context context) {
        this.context = context;
    }

    Map collect() {
        String pkg_name = this.context.getPackageName();
        LifeCycleHelper.putFact(this.facts, "pPiCtxPn", pkg_name);
        PackageInfo info = null;
        // Kept so the dependent steps can record which exception blocked them.
        PackageManager.NameNotFoundException e = null;
        try {
            info = getPackageInfo2(pkg_name);
        } catch (PackageManager.NameNotFoundException e2) {
            e = e2;
            SymLog.e("ProductInfo", "NameNotFoundException occurred " + e.getMessage());
        }
        // On lookup failure the version name is empty, so the major and minor parts fall back to
        // error facts.
        String version_name = putVersionName(info, e);
        putSignatureHash(info, e);
        putVersionCode(info, e);
        putMajorVersion(version_name);
        putMinorVersion(version_name);
        putInstaller(pkg_name);
        return Collections.unmodifiableMap(this.facts);
    }

    PackageInfo getPackageInfo2(String pkg_name) throws PackageManager.NameNotFoundException {
        // putSignatureHash reads signatures from this PackageInfo, so the flags passed here decide
        // whether they are present.
        return this.context.getPackageManager().getPackageInfo(pkg_name, 64);
    }

    /**
     * Returns the raw version name for later parsing, while the stored fact is prefixed; a null
     * versionName is returned as null and stored as "0".
     */
    String putVersionName(PackageInfo info, PackageManager.NameNotFoundException e) {
        if (info != null) {
            String version_name = info.versionName;
            LifeCycleHelper.putFact(this.facts, "pPiCtxPmPiVn", version_name);
            return version_name;
        }
        LifeCycleHelper.putExceptionFact(this.facts, "pPiCtxPmPiVn", e);
        return "";
    }

    private void putSignatureHash(PackageInfo pkg_info, PackageManager.NameNotFoundException e) {
        if (pkg_info == null) {
            LifeCycleHelper.putExceptionFact(this.facts, "pPiCtxPmPiSigSortCatMD5", e);
            return;
        }
        try {
            Signature[] signatures = pkg_info.signatures;
            StringBuilder buffer = new StringBuilder();
            // Sorting first makes the hash independent of signature order. Example: signatures "b"
            // and "a" hash the string "ab".
            if (signatures != null) {
                List<String> sig_list = new ArrayList();
                for (Signature sig : signatures) {
                    sig_list.add(sig.toCharsString());
                }
                Collections.sort(sig_list);
                for (String pSig : sig_list) {
                    buffer.append(pSig);
                }
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                // The bytes come from the platform default charset; toCharsString yields hex text.
                md5.update(buffer.toString().getBytes(Charset.defaultCharset()));
                LifeCycleHelper.putFact(this.facts, "pPiCtxPmPiSigSortCatMD5", toHex(md5.digest()));
                return;
            }
            // Null signatures give the error fact "er=MissingSignature".
            LifeCycleHelper.putErrorFact(this.facts, "pPiCtxPmPiSigSortCatMD5", "MissingSignature");
        } catch (NoSuchAlgorithmException ex) {
            LifeCycleHelper.putExceptionFact(this.facts, "pPiCtxPmPiSigSortCatMD5", ex);
            SymLog.e("ProductInfo", ex.getMessage());
        }
    }

    /**
     * Splits on literal dots. Example: "5.2.1" gives "5" at index 0 and "2" at index 1, while "5"
     * alone gives "" at index 1.
     */
    private String versionPart(String versionName, int versionIdx) {
        if (!TextUtils.isEmpty(versionName)) {
            String[] parts = versionName.split("\\.");
            if (parts.length > versionIdx) {
                return parts[versionIdx];
            }
        }
        return "";
    }

    private void putMajorVersion(String versionName) {
        String majorVersion = versionPart(versionName, 0);
        if (TextUtils.isEmpty(majorVersion)) {
            // A missing part is stored as "er=0".
            LifeCycleHelper.putErrorFact(this.facts, "pPiCtxPmPiMjVn", Integer.toString(0));
        } else {
            LifeCycleHelper.putFact(this.facts, "pPiCtxPmPiMjVn", majorVersion);
        }
    }

    private void putMinorVersion(String versionName) {
        String minorVersion = versionPart(versionName, 1);
        if (TextUtils.isEmpty(minorVersion)) {
            LifeCycleHelper.putErrorFact(this.facts, "pPiCtxPmPiMnVn", Integer.toString(0));
        } else {
            LifeCycleHelper.putFact(this.facts, "pPiCtxPmPiMnVn", minorVersion);
        }
    }

    private void putInstaller(String pkg_name) {
        // getInstallerPackageName may return null, which LifeCycleHelper stores as "0".
        LifeCycleHelper.putFact(this.facts, "pPiCtxPmIpn", this.context.getPackageManager().getInstallerPackageName(pkg_name));
    }

    private void putVersionCode(PackageInfo info, PackageManager.NameNotFoundException ex) {
        if (info != null) {
            LifeCycleHelper.putFact(this.facts, "pPiCtxPmPiVc", Integer.toString(info.versionCode));
        } else {
            LifeCycleHelper.putExceptionFact(this.facts, "pPiCtxPmPiVc", ex);
        }
    }

    /**
     * Two lowercase hex digits per byte; masking with 255 drops the sign, so byte -1 becomes "ff",
     * and 10 gets a leading zero as "0a".
     */
    private String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            String digit = Integer.toHexString(b & 255);
            if (digit.length() == 1) {
                hex.append('0');
            }
            hex.append(digit);
        }
        return hex.toString();
    }
}
