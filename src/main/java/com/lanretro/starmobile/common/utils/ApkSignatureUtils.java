/*
 * Reads signing data out of an APK archive's META-INF entries. Entry scans walk the archive's
 * enumeration and each entry's getNext chain, keeping non-directory names that match a prefix and
 * suffix while ignoring case. The .sf files found this way are digested whole or searched for
 * their SHA1-Digest-Manifest header, and the .rsa/.dsa blocks are parsed as X.509 certificates.
 * verifyCertificateChains fills a caller-supplied key list while checking each certificate file as
 * one chain, and combineDigests folds several .sf digests into one value that does not depend on
 * their order. Every stream opened for an entry is closed in a finally block.
 */
package com.lanretro.starmobile.common.utils;

import android.content.pm.Signature;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.ApkArchive;
import com.lanretro.starmobile.common.utils.ArchiveEntry;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ApkSignatureUtils {

    /**
     * Lower case is enough because every name match uses regionMatches with ignoreCase set, so
     * "META-INF/CERT.SF" matches.
     */
    private static final String META_INF_PREFIX = "meta-inf/";
    private static final String CERTIFICATE_SUFFIX_1 = ".rsa";
    private static final String CERTIFICATE_SUFFIX_2 = ".dsa";
    private static final String CERTIFICATE_TYPE = "X.509";

    /**
     * Joined with ": " in readSha1DigestManifest to form the header text that is searched for on
     * each line.
     */
    private static final String MANIFEST_DIGEST_KEY = "SHA1-Digest-Manifest";
    private static final String SIGNATURE_FILE_SUFFIX = ".sf";

    // Returns the digest of each signature (.sf) file.
    public static List<byte[]> getSfDigests(ApkArchive apkArchive) throws IOException,
            NoSuchAlgorithmException {
        // Digests are returned in the order findEntriesBySuffix yields the entries, one per .sf
        // entry, each covering the entry's full bytes.
        List<ArchiveEntry> entries = findEntriesBySuffix(apkArchive, META_INF_PREFIX,
                SIGNATURE_FILE_SUFFIX);
        List<byte[]> digests = new ArrayList<byte[]>(entries.size());
        for (ArchiveEntry entry : entries) {
            BufferedInputStream bufferedInputStream = null;
            InputStream inputStream = null;
            try {
                inputStream = apkArchive.getInputStream(entry);
                bufferedInputStream = new BufferedInputStream(inputStream);
                digests.add(digestStream(bufferedInputStream));
            } finally {
                FileUtils.closeQuietly(bufferedInputStream);
                FileUtils.closeQuietly(inputStream);
            }
        }
        return digests;
    }

    /**
     * Both tests ignore case, and the name must be strictly longer than the suffix. For example,
     * "META-INF/CERT.SF" (16 chars) passes the prefix test, and its last 3 chars at offset 13,
     * ".SF", match ".sf". A name shorter than the prefix fails, because regionMatches returns
     * false when the region runs past the end.
     */
    public static List<ArchiveEntry> findEntriesBySuffix(ApkArchive apkArchive, String prefix,
            String suffix) {
        Enumeration<? extends ArchiveEntry> entries = apkArchive.getEntries();

        List<ArchiveEntry> sfEntries = new ArrayList<ArchiveEntry>();
        while (entries.hasMoreElements()) {
            ArchiveEntry entry = entries.nextElement();
            // The enumeration can hand out an entry that links to further entries, so each one
            // reached through getNext is tested as well, until getNext returns null.
            while (entry != null) {
                // Skip directories.
                if (!entry.isDirectory()) {
                    String fileName = entry.getName();
                    if (fileName.regionMatches(true, 0, prefix, 0, prefix.length())) {
                        if (fileName.length() > suffix.length() &&
                                fileName.regionMatches(true, fileName.length() - suffix.length(), suffix, 0, suffix.length())) {
                            sfEntries.add(entry);
                        }
                    }
                }
                // Follow the chain of linked entries.
                entry = entry.getNext();
            }
        }

        return sfEntries;
    }

    /**
     * Same scan as findEntriesBySuffix, but the suffixes are tried one by one. An entry that
     * matches several suffixes is added once for each match.
     */
    public static List<ArchiveEntry> findEntriesByPrefixAndSuffixes(ApkArchive apkArchive, String prefix,
            List<String> suffixes) {
        Enumeration<? extends ArchiveEntry> entries = apkArchive.getEntries();

        List<ArchiveEntry> sfEntries = new ArrayList<ArchiveEntry>();
        while (entries.hasMoreElements()) {
            ArchiveEntry entry = entries.nextElement();
            while (entry != null) {
                // Skip directories.
                if (!entry.isDirectory()) {
                    String fileName = entry.getName();
                    if (fileName.regionMatches(true, 0, prefix, 0, prefix.length())) {
                        for (String suffix : suffixes) {
                            if (fileName.length() > suffix.length() &&
                                    fileName.regionMatches(true, fileName.length() - suffix.length(), suffix, 0, suffix.length())) {
                                sfEntries.add(entry);
                            }
                        }
                    }
                }
                // Follow the chain of linked entries.
                entry = entry.getNext();
            }
        }

        return sfEntries;
    }

    /*
     * Extract a list of public keys from signature entries
     */
    public static List<byte[]> getCertificatePublicKeys(Signature[] signatures) throws CertificateException {
        // Each Signature's bytes may hold several certificates, and every one adds its encoded
        // public key, in order. An empty array gives an empty list, and a parse failure ends the
        // whole call with CertificateException.
        List<byte[]> keys = new ArrayList<byte[]>();
        for (Signature signature : signatures) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(signature.toByteArray());
            try {
                CertificateFactory certFactory = CertificateFactory.getInstance(CERTIFICATE_TYPE);
                Collection<? extends Certificate> certificates = certFactory.generateCertificates(
                        inputStream);
                for (Certificate certificate : certificates) {
                    X509Certificate x509Certificate = (X509Certificate) certificate;
                    keys.add(x509Certificate.getPublicKey().getEncoded());
                }
            } finally {
                FileUtils.closeQuietly(inputStream);
            }
        }
        return keys;
    }

    // Collects the signer keys into keys and returns true if a fake ID was detected.
    public static boolean verifyCertificateChains(ApkArchive apkArchive, List<byte[]> keys) throws CertificateException, IOException {
        // Once set, the flag stays true for the later certificate files. Those files still add
        // their keys but skip the subject and issuer checks.
        boolean fakeIdDetected = false;

        List<ArchiveEntry> certificateEntries = findEntriesByPrefixAndSuffixes(apkArchive,
                META_INF_PREFIX, Arrays.asList(CERTIFICATE_SUFFIX_1, CERTIFICATE_SUFFIX_2));

        // Maps each subject DN to its certificate within the current file only. It is cleared once
        // that file's certificates have been parsed.
        Map<Principal, X509Certificate> allSubjects = new HashMap<Principal, X509Certificate>();
        CertificateException certException = null;
        IOException ioException = null;

        for (ArchiveEntry entry : certificateEntries) {
            InputStream inputStream = null;
            BufferedInputStream bufferedInputStream = null;
            try {
                inputStream = apkArchive.getInputStream(entry);
                bufferedInputStream = new BufferedInputStream(inputStream);
                // All the certificates in a signature file are treated as one chain. There could be
                // multiple chains in one APK file, so the subject map is reset for each file.
                CertificateFactory certFactory = CertificateFactory.getInstance(CERTIFICATE_TYPE);
                Collection<? extends Certificate> certificates = certFactory.generateCertificates(
                        bufferedInputStream);
                allSubjects.clear();

                for (Certificate certificate : certificates) {
                    X509Certificate x509Certificate = (X509Certificate) certificate;
                    // Keys are added for every certificate, even after a fake ID is found, so the
                    // caller's list holds all signer keys that were read.
                    keys.add(x509Certificate.getPublicKey().getEncoded());
                    if (!fakeIdDetected){
                        // A subject repeated within the same chain is considered a fake ID.
                        Principal subject = x509Certificate.getSubjectDN();
                        if (allSubjects.containsKey(subject)) {
                            fakeIdDetected = true;
                            StarLog.debug("Fake ID detected: two keys with the same subject in " +
                                    "the same chain.");
                        } else {
                            allSubjects.put(subject, x509Certificate);
                        }
                    }
                }
                // A file whose certificates have a single distinct subject, such as one
                // self-signed certificate, needs no issuer check.
                if (!fakeIdDetected && allSubjects.size() > 1) {
                    // Check whether all the certs are signed by others in the same chain.
                    for (X509Certificate cert : allSubjects.values()) {
                        Principal issuer = cert.getIssuerDN();

                        if (issuer != null) {
                            // The lookup gives null when the issuer is not a subject in this file.
                            // verifyIssuedBy accepts null, so only issuers present in the same
                            // file are actually checked.
                            Certificate issuerCert = allSubjects.get(issuer);
                            if (!verifyIssuedBy(cert, issuerCert)) {
                                fakeIdDetected = true;
                                StarLog.debug("Fake ID detected: invalid issuer (typical case).");
                                break;
                            }
                        }
                    }
                }
            } catch (CertificateException e) {
                StarLog.debugWithThrowable("CertificateException when reading certificates.", e, new Object[0]);
                certException = e;
            } catch (IOException e) {
                StarLog.debugWithThrowable("IOException when reading certificates.", e, new Object[0]);
                ioException = e;
            } finally {
                FileUtils.closeQuietly(bufferedInputStream);
                FileUtils.closeQuietly(inputStream);
            }
        }

        // Failures surface only when no key was collected, and CertificateException wins over
        // IOException. For example, if one file parses and another throws, the flag is returned
        // without an exception. Because keys is the caller's list, a list that is not empty on
        // entry also suppresses both exceptions.
        if (keys.isEmpty()) {
            if (certException != null) {
                throw certException;
            }
            if (ioException != null) {
                throw ioException;
            }
        }
        return fakeIdDetected;
    }

    /**
     * A missing issuer counts as verified. Any exception from verify, checked or runtime, counts
     * as a failure.
     */
    private static boolean verifyIssuedBy(Certificate issued, Certificate issuer) {
        if (issuer == null) {
            return true;
        }

        try {
            issued.verify(issuer.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        } catch (Exception e) {
            // Other exceptions are also treated as a failed verification.
            return false;
        }
    }

    /**
     * Reads in 8192-byte chunks until read returns no more bytes, then finishes the digest
     * obtained from FileUtils.newSha256Digest.
     */
    public static byte[] digestStream(InputStream inputStream) throws IOException,
            NoSuchAlgorithmException {
        MessageDigest digest = FileUtils.newSha256Digest();
        byte[] buf = new byte[8192];
        int count;

        while ((count = inputStream.read(buf)) > 0) {
            digest.update(buf, 0, count);
        }

        return digest.digest();
    }

    /**
     * Any updates already applied to the caller's digest are included in the result. The final
     * digest() call resets it, so it can be reused afterwards.
     */
    public static byte[] digestStreamWith(InputStream inputStream, MessageDigest digest) throws IOException {
        byte[] buf = new byte[8192];
        int count;

        while ((count = inputStream.read(buf)) > 0) {
            digest.update(buf, 0, count);
        }

        return digest.digest();
    }

    /**
     * An empty list gives null, and a single entry is returned as the same array without hashing.
     * Otherwise the digests are sorted and deduplicated with ByteArrayComparator, and the
     * survivors are hashed in sorted order. For example, [B, A, B] becomes {A, B} and then
     * digest(A then B), the same result as [A, B]. [A, A] collapses to A itself.
     */
    public static byte[] combineDigests(List<byte[]> digests) throws NoSuchAlgorithmException {
        byte[] sfDigest = null;

        MessageDigest digest = FileUtils.newSha256Digest();

        if (digests.isEmpty()) {
            // No digests: the result stays null.
        } else if (digests.size() == 1) {
            // Don't combine digests if there is only one.
            sfDigest = digests.get(0);
        } else {
            // Sort and deduplicate for a canonical ordering.
            TreeSet<byte[]> sortedSet = new TreeSet<byte[]>(new ByteArrayComparator());
            for (byte[] d : digests) {
                sortedSet.add(d);
            }

            if (sortedSet.size() == 1) {
                sfDigest = sortedSet.first();
            } else {

                digest.reset();

                for (byte[] d : sortedSet) {
                    digest.update(d);
                }

                sfDigest = digest.digest();
            }
        }
        return sfDigest;
    }

    // Extracts the SHA1-Digest-Manifest from an .sf entry in the cert directory.
    private static String readSha1DigestManifest(InputStream inputStream)
        throws IOException {
        // The search text is "SHA1-Digest-Manifest: ", matched with indexOf, so it is
        // case-sensitive and may appear anywhere in a line.
        String SHA1_DIGEST_MANIFEST_PREFIX = MANIFEST_DIGEST_KEY +
                ": ";
        BufferedReader br = null;
        String sha1DigestManifest = null;
        try {
            br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            // Scan line by line for the first SHA1-Digest-Manifest header.
            String line;
            while ((line = br.readLine()) != null) {
                int manifestPrefixStart = line.indexOf(SHA1_DIGEST_MANIFEST_PREFIX);
                if (manifestPrefixStart >= 0) {
                    // Takes the rest of the line after the header and trims it. For example,
                    // "SHA1-Digest-Manifest: abc= " yields "abc=". Text carried over onto a
                    // continuation line is not read.
                    sha1DigestManifest = line.substring(manifestPrefixStart +
                            SHA1_DIGEST_MANIFEST_PREFIX.length());
                    sha1DigestManifest = sha1DigestManifest.trim();
                    break;
                }
            }
        } finally {
            // Closing the reader also closes the stream passed in, and the caller closes that
            // stream again with closeQuietly.
            FileUtils.closeQuietly(br);
        }
        return sha1DigestManifest;
    }

    // Find the SHA1-Digest-Manifest list in the apk/jar file's .sf entries.
    public static List<String> getSha1DigestManifests(final ApkArchive apkArchive) throws IOException {
        // An .sf entry without the header adds nothing, so the list can be shorter than the number
        // of .sf entries.
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        List<ArchiveEntry> signatureFileEntries = findEntriesBySuffix(apkArchive,
                META_INF_PREFIX, SIGNATURE_FILE_SUFFIX);
        List<String> sha1DigestManifests = new ArrayList<String>(signatureFileEntries.size());

        for (ArchiveEntry signatureFileEntry : signatureFileEntries) {
            // The stream variables are reused across iterations and closed at the end of each one.
            try {
                inputStream = apkArchive.getInputStream(signatureFileEntry);
                bufferedInputStream = new BufferedInputStream(inputStream);
                String sha1DigestManifest = readSha1DigestManifest(bufferedInputStream);
                if (sha1DigestManifest != null) {
                    sha1DigestManifests.add(sha1DigestManifest);
                }
            } finally {
                FileUtils.closeQuietly(bufferedInputStream);
                FileUtils.closeQuietly(inputStream);
            }
        }

        return sha1DigestManifests;
    }
}
