/*
 * Decides whether an app package is trusted by checking SHA256withRSA signatures from its manifest
 * meta-data against RSA_PUBLIC_KEY. Verdicts are cached per package, and a package-removed
 * receiver evicts entries so the next query recomputes. The constructor first checks the host app
 * itself; if that fails, only the host's own package name counts as trusted. Both isTrusted
 * methods and the receiver lock this object, and release() unregisters the receiver.
 */
package com.lanretro.maf.ce;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;

class PackageTrustChecker {
    // DER-encoded X.509 RSA public key that verifies the "maf.ce.signature" meta-data values (placeholder).
    private static final byte[] RSA_PUBLIC_KEY = {};
    /**
     * Maps package name to verdict; only packages that resolved are stored. Package-visible and
     * guarded by this object's monitor.
     */
    final HashMap<String, Boolean> trustCache;
    private final String bundleKey;
    private final Context context;
    private CertificateFactory certFactory;
    private BroadcastReceiver packageRemovedReceiver;
    /**
     * Fixed at construction; when false, isTrusted(String) skips the cache and accepts only the
     * host package name.
     */
    private boolean selfTrusted;

    PackageTrustChecker(Context context, String bundleKey) {
        this.trustCache = new HashMap();
        this.packageRemovedReceiver = null;
        this.certFactory = null;
        this.context = context;
        this.bundleKey = bundleKey;

        try {
            this.certFactory = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            Log.d("MAFCESecurity", "MAFCESecurity() getInstance()=" + e);
        }

        this.registerPackageReceiver();

        try {
            this.selfTrusted = this.isReallyTrusted(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("MAFCESecurity", "MAFCESecurity(Context,String) isReallyTrusted(String)=" + e);
            throw new RuntimeException("Name of Current package not found, cannot proceed further!!!");
        }
    }

    /**
     * Reads a PendingIntent stored under bundleKey and judges its target package; a missing value,
     * a value of another type, or a null target package gives false.
     */
    synchronized boolean isTrusted(Bundle bundle) {
        PendingIntent intent = null;

        try {
            intent = bundle.getParcelable(this.bundleKey);
        } catch (ClassCastException e) {
            Log.d("MAFCESecurity", "isTrusted(Bundle) (PendingIntent)=" + e);
        }

        if (intent == null) {
            return false;
        } else {
            String pkg = intent.getTargetPackage();
            return pkg == null ? false : this.isTrusted(pkg);
        }
    }

    /**
     * Example with selfTrusted true: the first query for "com.example.app" runs isReallyTrusted
     * and caches the result; later queries return the cached Boolean until a removal broadcast for
     * that package evicts it.
     */
    synchronized boolean isTrusted(String pkg) {
        if (!this.selfTrusted) {
            return this.context.getPackageName().equals(pkg);
        } else {
            Boolean cachedResult = this.trustCache.get(pkg);
            if (cachedResult != null) {
                return cachedResult;
            } else {
                try {
                    boolean trusted = this.isReallyTrusted(pkg);
                    this.trustCache.put(pkg, trusted);
                    return trusted;
                } catch (PackageManager.NameNotFoundException e) {
                    // Not-found packages are answered false but not cached, so a later install is
                    // checked afresh.
                    Log.d("MAFCESecurity", "isTrusted(String) isReallyTrusted()=" + e);
                    return false;
                }
            }
        }
    }

    /**
     * Call once when done; unregistering a receiver that is not registered raises
     * IllegalArgumentException, which is only logged. After this, cache entries are no longer
     * evicted on removal.
     */
    void release() {
        try {
            this.context.unregisterReceiver(this.packageRemovedReceiver);
        } catch (IllegalArgumentException e) {
            Log.d("MAFCESecurity", "unRegisterReceiver in MAFCESecurity =+" + e);
        }

    }

    // Trusted when one of the meta-data signatures verifies over the package name joined with one of its signing keys.
    private boolean isReallyTrusted(String packageName) throws PackageManager.NameNotFoundException {
        // Both lists are read before the loops, so signing certificates are parsed even when there
        // is no matching meta-data; a null or empty sigList means untrusted.
        ArrayList<String> sigList = this.readSignatureMetaData(packageName);
        ArrayList<String> certList = this.getPublicKeys(packageName);
        if (sigList != null && sigList.size() > 0) {
            for (String signature : sigList) {
                for (String publicKey : certList) {
                    // Every signature is tried against every key, e.g. two meta-data values and
                    // one certificate mean up to two verifications; the first success returns
                    // true.
                    if (this.verifySignatureSafely(signature, packageName + publicKey)) {
                        Log.i("MAFCESecurity", String.format("Success to verify " + packageName));
                        return true;
                    }
                }
            }
        }
        Log.i("MAFCESecurity", String.format("Fail to verify " + packageName));
        return false;
    }

    /**
     * Collects every meta-data value whose key starts with "maf.ce.signature", such as
     * "maf.ce.signature" and "maf.ce.signature.2", skipping empty values; returns null when the
     * app has no meta-data at all.
     */
    private ArrayList<String> readSignatureMetaData(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pkgMgr = this.context.getPackageManager();
        ApplicationInfo appInfo = pkgMgr.getApplicationInfo(packageName, 128);
        Bundle appMetaData = appInfo.metaData;
        if (appMetaData == null) {
            return null;
        } else {
            ArrayList<String> results = new ArrayList<>();

            for (String key : appMetaData.keySet()) {
                String value = String.valueOf(appMetaData.get(key));
                if (key.startsWith("maf.ce.signature") && !TextUtils.isEmpty(value)) {
                    results.add(value);
                }
            }

            return results;
        }
    }

    /**
     * Parses each signing certificate as X.509 and collects its encoded public key in Base64;
     * certificates that fail to parse are logged and left out, so the list may be empty.
     */
    private ArrayList<String> getPublicKeys(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pkgMgr = this.context.getPackageManager();
        PackageInfo packageInfo = pkgMgr.getPackageInfo(packageName, 64);
        ArrayList<String> publicKeys = new ArrayList<>();
        if (packageInfo.signatures != null) {
            Signature[] signatures = packageInfo.signatures;
            int count = signatures.length;

            for(int i = 0; i < count; ++i) {
                Signature signature = signatures[i];

                try {
                    ByteArrayInputStream certByteStream = new ByteArrayInputStream(signature.toByteArray());
                    X509Certificate cert = (X509Certificate)this.certFactory.generateCertificate(certByteStream);
                    byte[] encodedKeyBytes = cert.getPublicKey().getEncoded();
                    // NO_WRAP keeps the Base64 string on one line, so the signed data is exactly
                    // the package name followed by this text, with no separator or newline.
                    String encodedKey = Base64.encodeToString(encodedKeyBytes, Base64.NO_WRAP);
                    publicKeys.add(encodedKey);
                } catch (CertificateException e) {
                    Log.d("MAFCESecurity", "getPublicKeys() generateCertificate()=" + e);
                }
            }
        }

        return publicKeys;
    }

    /**
     * Note the argument order: this takes signature first and passes data first to
     * verifySignature. Any exception, including malformed Base64, becomes false.
     */
    private boolean verifySignatureSafely(String signature, String data) {
        try {
            return this.verifySignature(data, signature);
        } catch (Exception e) {
            Log.e("MAFCESecurity", "Exception occurs in isSignatureForData() in isReallyTrusted(String)", e);
            return false;
        }
    }

    private boolean verifySignature(String data, String signature) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, SignatureException, IllegalArgumentException {
        // The meta-data value is Base64 text, so its UTF-8 bytes are decoded before verifying,
        // while the data itself is hashed as UTF-8.
        byte[] signatureBytes = signature.getBytes("UTF-8");
        byte[] dataBytes = data.getBytes("UTF-8");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(RSA_PUBLIC_KEY);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        java.security.Signature sig = java.security.Signature.getInstance("SHA256withRSA");
        sig.initVerify(publicKey);
        sig.update(dataBytes);
        return sig.verify(Base64.decode(signatureBytes, Base64.DEFAULT));
    }

    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addDataScheme("package");
        this.packageRemovedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Locks the checker so eviction cannot interleave with a synchronized isTrusted
                // lookup.
                synchronized(PackageTrustChecker.this) {
                    // For data "package:com.example.app" the scheme-specific part is
                    // "com.example.app", the cache key.
                    PackageTrustChecker.this.trustCache.remove(intent.getData().getSchemeSpecificPart());
                }
            }
        };
        this.context.registerReceiver(this.packageRemovedReceiver, filter);
    }
}
