/*
 * Reads the certificates a package is signed with and pulls out each certificate's encoded public
 * key, so signers can be compared by key bytes. getEncodedPublicKeys looks up the package, parses
 * each signature as an X.509 certificate, logs its details and collects the keys. Lookup and parse
 * failures are logged and turned into null, which callers skip, so the result is never null and
 * may be empty.
 */
package com.lanretro.rpc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.lanretro.symlog.SymLog;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageUtils {
    static byte[] getEncodedPublicKey(Signature signature) {
        try {
            // The signature bytes are treated as a DER X.509 certificate; anything that fails to
            // parse throws CertificateException and yields null.
            X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
            logCertificate(x509Certificate);
            // getEncoded returns the key in its standard X.509 encoded form, the same bytes for
            // any certificate that carries the same key.
            return x509Certificate.getPublicKey().getEncoded();
        } catch (CertificateException e) {
            SymLog.e("rpc.PackageUtils", "getEncodedPublicKey: " + e);
            return null;
        }
    }

    static List getEncodedPublicKeys(Context context, String str) {
        SymLog.d("rpc.PackageUtils", "getEncodedPublicKeys:" + str);
        ArrayList arrayList = new ArrayList();
        PackageInfo packageInfo = getPackageInfo(context, str);
        // An unknown package leaves the list empty rather than returning null.
        if (packageInfo != null) {
            for (Signature signature : packageInfo.signatures) {
                byte[] encodedPublicKey = getEncodedPublicKey(signature);
                // Signatures that fail to parse are dropped, so the list can be shorter than the
                // signature array.
                if (encodedPublicKey != null) {
                    arrayList.add(encodedPublicKey);
                }
            }
        }
        return arrayList;
    }

    // 64 = PackageManager.GET_SIGNATURES
    static PackageInfo getPackageInfo(Context context, String str) {
        try {
            // Returns null when the package is not installed, logged at warning level.
            return context.getPackageManager().getPackageInfo(str, 64);
        } catch (PackageManager.NameNotFoundException unused) {
            SymLog.w("rpc.PackageUtils", "getPackageInfo: package not found " + str);
            return null;
        }
    }

    /**
     * Logs issuer, type, signature algorithm, serial number and the public key, the key three
     * times: as a byte array and in two Base64 forms with different flags.
     */
    static void logCertificate(X509Certificate x509Certificate) {
        SymLog.d("rpc.PackageUtils", "IssuerX500Principal=" + x509Certificate.getIssuerX500Principal().getName());
        SymLog.d("rpc.PackageUtils", "Type=" + x509Certificate.getType());
        SymLog.d("rpc.PackageUtils", "SigAlgName=" + x509Certificate.getSigAlgName());
        SymLog.d("rpc.PackageUtils", "SigAlgOID=" + x509Certificate.getSigAlgOID());
        SymLog.d("rpc.PackageUtils", "SerialNumber=" + x509Certificate.getSerialNumber());
        SymLog.d("rpc.PackageUtils", "PublicKey=" + Arrays.toString(x509Certificate.getPublicKey().getEncoded()));
        SymLog.d("rpc.PackageUtils", "PublicKey=" + Base64.encodeToString(x509Certificate.getPublicKey().getEncoded(), 3));
        SymLog.d("rpc.PackageUtils", "PublicKey=" + Base64.encodeToString(x509Certificate.getPublicKey().getEncoded(), 2));
    }
}
