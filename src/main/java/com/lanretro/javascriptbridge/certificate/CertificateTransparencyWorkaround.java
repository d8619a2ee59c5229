/*
 * Runs its check off the UI thread and hands the boolean decision to the ResultListener on the UI
 * thread. Only an SSL_INVALID error counts, and only when WebViewCtSupport reports the issue. The
 * url is then fetched directly so the platform's own TLS validation runs. The first certificate
 * that connection receives is compared with the one the WebView saw. Every other path yields
 * false.
 */
package com.lanretro.javascriptbridge.certificate;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;

/**
 * Asynchronous check whether an SSL error reported by the WebView is only caused by
 * its Certificate Transparency issue. The url is opened directly and, if that succeeds and the
 * server presents the same certificate the WebView received, the page may be loaded.
 * {@link ResultListener#onResult(boolean)} receives the final decision.
 */
public class CertificateTransparencyWorkaround extends AsyncTask<SslError, Void, Boolean> {

    private static final String TAG = "JSB_CTW";

    public interface ResultListener {
        void onResult(boolean isOkProceed);
    }

    private final ResultListener callback;

    public CertificateTransparencyWorkaround(ResultListener callback) {
        this.callback = callback;
    }

    private boolean shouldProceedOnCtIssue(SslError sslError) {

        SymLog.d(TAG, "CertificateTransparencyWorkaround:shouldProceedOnCtIssue(): url = " +
                sslError.getUrl() + " error code = " + sslError.getPrimaryError());

        // Both conditions are required; any other error code returns false without touching the
        // network.
        if (sslError.getPrimaryError() == SslError.SSL_INVALID &&
                WebViewCtSupport.hasCtIssue()) {
            InputStream inputStream = null;
            try {
                // Opening the url directly lets the platform verify the certificate itself
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(
                        new URL(sslError.getUrl()).openConnection());
                // instrument may return the connection wrapped for monitoring; a plain http url
                // has no server certificates to compare, so it is refused.
                if (!(connection instanceof HttpsURLConnection)) {
                    return false;
                }
                // Reading the stream forces the connection and handshake, which must precede
                // getServerCertificates; a handshake the platform rejects throws an IOException
                // subclass and ends in the catch.
                inputStream = connection.getInputStream();
                Certificate[] serverCertificates =
                        ((HttpsURLConnection) connection).getServerCertificates();
                // Index 0 is the server's own certificate, the first in the chain it presented.
                return serverCertificates != null && serverCertificates.length > 0
                        && serverCertificates[0] instanceof X509Certificate
                        && isSameCertificate(sslError.getCertificate(),
                                (X509Certificate) serverCertificates[0]);
            } catch (IOException e) {
                SymLog.w(TAG,
                        "CertificateTransparencyWorkaround:shouldProceedOnCtIssue(): caught IOException " + e.getMessage());
                return false;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }
        }
        SymLog.d(TAG,
                "CertificateTransparencyWorkaround:shouldProceedOnCtIssue(): current WebView version has no Certificate Transparency Issue");
        return false;
    }

    private static boolean isSameCertificate(SslCertificate webViewCertificate,
                                             X509Certificate serverCertificate) {
        if (webViewCertificate == null) {
            return false;
        }
        // From Android Q SslCertificate exposes its X509Certificate, so the whole certificate is
        // compared; older versions fall back to comparing fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return serverCertificate.equals(webViewCertificate.getX509Certificate());
        }
        SslCertificate expected = new SslCertificate(serverCertificate);
        // Compares subject and issuer distinguished names and both validity dates as strings,
        // where String.valueOf turns a missing date into "null" on either side.
        return expected.getIssuedTo().getDName().equals(webViewCertificate.getIssuedTo().getDName())
                && expected.getIssuedBy().getDName().equals(webViewCertificate.getIssuedBy().getDName())
                && String.valueOf(expected.getValidNotBeforeDate())
                        .equals(String.valueOf(webViewCertificate.getValidNotBeforeDate()))
                && String.valueOf(expected.getValidNotAfterDate())
                        .equals(String.valueOf(webViewCertificate.getValidNotAfterDate()));
    }

    @Override
    protected Boolean doInBackground(SslError... sslError) {
        return shouldProceedOnCtIssue(sslError[0]);
    }

    @Override
    protected void onPostExecute(Boolean isOkToProceed) {
        callback.onResult(isOkToProceed);
    }
}
