/*
 * Decides whether a calling package is trusted by comparing its encoded public keys, byte for
 * byte, with a fixed set made of the supplied keys plus, optionally, the keys of this app's own
 * package. One matching key is enough. Results are cached per package name and reused until the
 * installed package reports a newer lastUpdateTime, so an update triggers a fresh check.
 */
package com.lanretro.rpc;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Trustor is a helper class to validate if a given package is trusted by embedded trusted keys.
 *
 */
class Trustor {
    private final List trustedKeys;
    private final Map packageCache = new HashMap();
    final private Context context;

    Trustor(Context context, List trustedKeys, boolean trustingOwnPackage) {
        this.context = context;
        // Copies the list so the caller's list cannot change trust later, and treats a null list
        // as empty.
        this.trustedKeys = new ArrayList(trustedKeys == null ? Collections.emptyList() : trustedKeys);
        if(trustingOwnPackage) {
            this.trustedKeys.addAll(PackageUtils.getEncodedPublicKeys(context, context.getPackageName()));
        }
    }

    /**
     * Compares contents with Arrays.equals because separately obtained byte arrays are distinct
     * objects even when equal.
     */
    boolean isTrustedKey(byte[] encodedKey) {
        for(byte[] key : (List<byte[]>) trustedKeys) {
            if (Arrays.equals(key, encodedKey)) {
                return true;
            }
        }

        return false;
    }

    boolean shouldTrust(String packageName) {
        SymLog.d("rpc.Trustor","shouldTrust:"+packageName);
        if (packageName == null) {
            return false;
        }

        PackageInfo info = PackageUtils.getPackageInfo(context, packageName);
        // A package that cannot be looked up is not trusted, and nothing is cached for it.
        if (info == null) {
            return false;
        }

        // Example: a result cached with lastUpdateTime 100 is reused while the package still
        // reports 100, but is recomputed once it reports 150.
        CachedPackage pkg = (CachedPackage) packageCache.get(packageName);
        // the cached result holds only while the package has not been updated since
        if(pkg != null && pkg.lastUpdateTime >= info.lastUpdateTime) {
            SymLog.d("rpc.Trustor","shouldTrust: cache is good");
            return pkg.trusted;
        }

        boolean trusted = false;
        List keys = PackageUtils.getEncodedPublicKeys(context, packageName);
        for (Object key : keys) {
            SymLog.d("rpc.Trustor","encodedPublicKey:"+key);
            if(isTrustedKey((byte[]) key)) {
                SymLog.d("rpc.Trustor","Trusted encodedPublicKey:"+key);
                trusted = true;
                break;
            }
        }

        // An existing entry is updated in place, so each package name keeps a single cache entry.
        if(pkg == null) {
            pkg = new CachedPackage();
            packageCache.put(packageName, pkg);
        }

        pkg.lastUpdateTime = info.lastUpdateTime;
        pkg.trusted = trusted;

        return trusted;
    }

    static class CachedPackage {
        long lastUpdateTime;
        boolean trusted;
    }
}
