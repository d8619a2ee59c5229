/*
 * Reads a malware-definitions archive through ApkArchive. The constructor checks the metadata
 * entry once (tag, format version, timestamp and file type) and keeps the file only if all of
 * those pass. Each public getter then reopens the archive under one lock and reads the threat
 * list, the definition list or the named string sets. Every payload other than the metadata goes
 * through decryptStream and is parsed as a protobuf message. The shown getters pass updateCache as
 * false and return copies, so they never change the cache field.
 */
package com.lanretro.starmobile.definitionsfiles;

import com.google.protobuf.MessageLite;
import com.lanretro.starmobile.common.exceptions.InvalidDataException;
import com.lanretro.starmobile.common.utils.ArchiveReader.ApkArchive;
import com.lanretro.starmobile.common.utils.ArchiveReader.ArchiveEntry;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class DefinitionsFile {
    /**
     * The expected first six bytes of the metadata entry, compared byte for byte with
     * Arrays.equals in the constructor.
     */
    private static final byte[] fileTag = { (byte)'M', (byte)'S', (byte)'E', (byte)'D', (byte)'E', (byte)'F' };
    /**
     * Starts as an empty DefinitionFileData and is filled only by a load method called with
     * updateCache true.
     */
    private DefinitionFileData cache;
    /**
     * Stays null until every header check in the constructor passes; only the constructor assigns
     * it.
     */
    private File file;
    /**
     * Serializes each archive open and read in the load methods and getStringNames; being
     * reentrant, the holding thread may lock it again.
     */
    private final Lock lock;
    /**
     * Header values read by the constructor; once an instance exists, formatVersion is at most 7.
     */
    private int formatVersion;
    private long timestamp;
    private DefinitionFileType fileType;

    /**
     * The threat entry is required, so a missing entry throws instead of returning null; the entry
     * stream is closed in finally even when parsing fails.
     */
    private static MessageLite readThreatDefs(final ApkArchive apkArchive) throws IOException, InvalidDataException {
        InputStream open = null;
        try {
            final ArchiveEntry entry = apkArchive.getEntry("movirsc2.bin");
            if (entry == null) {
                throw new InvalidDataException("Missing threat definitions in definitions file.");
            }
            open = apkArchive.getInputStream(entry);
            return MalwareDefsProtobuf.DefinitionsHeader.parseFrom(decryptStream(open));
        }
        finally {
            FileUtils.closeQuietly((Closeable) open);
        }
    }

    /**
     * Builds one EntryList with a DefinitionSet2 for each name whose "movirstr." entry exists;
     * names without an entry are skipped, so an empty or unmatched set yields an empty list. Names
     * are used exactly as given, while listStringNames supplies lowercased suffixes.
     */
    private static MessageLite readStringDefs(final ApkArchive apkArchive, final Set<String> set) throws IOException, InvalidDataException {
        final MalwareDefsProtobuf.EntryList.Builder builder = MalwareDefsProtobuf.EntryList.newBuilder();
        for (final String s : set) {
            final ArchiveEntry entry = apkArchive.getEntry("movirstr." + s);
            if (entry != null) {
                InputStream is = null;
                try {
                    is = apkArchive.getInputStream(entry);
                    builder.addEntry(MalwareDefsProtobuf.DefinitionSet2.parseFrom(decryptStream(is)));
                }
                finally {
                    // Each entry stream is closed before the next name is looked up, so at most
                    // one is open at a time.
                    FileUtils.closeQuietly((Closeable) is);
                }
            }
        }
        return builder.buildChecked();
    }

    // The first 16 bytes of each payload hold the AES key for the rest of it.
    private static InputStream decryptStream(final InputStream inputStream) throws IOException, InvalidDataException {
        final byte[] array = new byte[16];
        // A single read that returns fewer than 16 bytes counts as a truncated payload and is
        // rejected.
        if (inputStream.read(array) != array.length) {
            throw new InvalidDataException("Invalid definition file: unexpected end of file while reading AES key");
        }
        try {
            final Cipher instance = Cipher.getInstance("AES");
            // Mode 2 is Cipher.DECRYPT_MODE, and the 16 key bytes make this AES-128.
            instance.init(2, new SecretKeySpec(array, "AES"));
            // Decryption happens as the caller reads; the wrapper pulls from the same stream, so
            // callers parse before their finally closes the original stream.
            return new CipherInputStream(inputStream, instance);
        }
        catch (GeneralSecurityException ex) {
            // Provider and key errors are rethrown as InvalidDataException, so callers handle bad
            // payloads through one exception type.
            throw new InvalidDataException("Unexpected error while decrypting payload: " + ex.getMessage(), ex);
        }
    }

    /**
     * Validates the archive's metadata at once, so a bad file fails here rather than on the first
     * getter call; the archive itself is not kept open.
     */
    public DefinitionsFile(final File file) throws IOException, InvalidDataException {
        this.cache = new DefinitionFileData();
        this.file = null;
        this.lock = new ReentrantLock();
        // Rejects null, directories and unreadable paths before any archive is opened.
        if (file == null || !file.isFile() || !file.canRead()) {
            throw new IOException("The definitions file is not a readable file.");
        }
        ApkArchive apkArchive = null;
        try {
            apkArchive = new ApkArchive(file);
            ArchiveEntry entry;
            InputStream stream = null;
            try {
                entry = apkArchive.getEntry("movirsc0.bin");
                if (entry == null) {
                    throw new InvalidDataException("Missing metadata in definitions file.");
                }
                stream = apkArchive.getInputStream(entry);
                final byte[] array = new byte[DefinitionsFile.fileTag.length];
                // A short read of the tag, for example three bytes from a tiny entry, is rejected
                // before the comparison.
                if (stream.read(array) != array.length) {
                    throw new InvalidDataException("Invalid definition file: unexpected end of file while reading file tag");
                }
                if (!Arrays.equals(array, DefinitionsFile.fileTag)) {
                    throw new InvalidDataException("Invalid definition file: tag does not match");
                }
                try {
                    // DataInputStream reads big-endian values that follow the 6-byte tag: a 4-byte
                    // version, an 8-byte timestamp and a 4-byte type code, 22 bytes in all.
                    final DataInputStream dataInputStream = new DataInputStream(stream);
                    this.formatVersion = dataInputStream.readInt();
                    this.timestamp = dataInputStream.readLong();
                    this.fileType = DefinitionFileType.valueOf(dataInputStream.readInt());
                }
                catch (EOFException ex) {
                    throw new InvalidDataException("Invalid definition file: unexpected end of file while reading header", ex);
                }
                catch (IllegalArgumentException ex2) {
                    // An IllegalArgumentException from the type lookup is reported as an invalid
                    // file type.
                    throw new InvalidDataException("Invalid definition file type", ex2);
                }
                // The check runs after all fields are read: a version of 8 is rejected, while 7 or
                // below is accepted.
                if (this.formatVersion > 7) {
                    throw new InvalidDataException("Invalid definition file: unsupported format version: " + this.formatVersion);
                }
            }
            finally {
                FileUtils.closeQuietly((Closeable) stream);
            }
            // Assigned only after every check; any failure throws out of the constructor, so no
            // instance with a null file is returned.
            this.file = file;
        }
        finally {
            // The archive is closed on both success and failure; every later read opens it again.
            FileUtils.closeQuietly(apkArchive);
        }
    }

    /**
     * Unlike the threat entry, the definition-list entry is optional: when it is absent this
     * returns null, which getDefinitionList turns into an empty list.
     */
    private static MessageLite readDefinitionList(final ApkArchive apkArchive) throws IOException, InvalidDataException {
        InputStream stream = null;
        MalwareDefsProtobuf.Chunk parseFrom = null;
        try {
            final ArchiveEntry entry = apkArchive.getEntry("movirsc1.bin");
            if (entry == null) {
                return parseFrom;
            }
            stream = apkArchive.getInputStream(entry);
            parseFrom = MalwareDefsProtobuf.Chunk.parseFrom(decryptStream(stream));
            return parseFrom;
        }
        finally {
            FileUtils.closeQuietly((Closeable) stream);
        }
    }

    /**
     * Like the other load methods, this opens a fresh archive while holding the lock, and the
     * finally block closes the archive before unlocking.
     */
    private List<MalwareDefsProtobuf.DefinitionSet> loadDefinitionList(final boolean updateCache) throws IOException, InvalidDataException {
        ApkArchive apkArchive = null;
        try {
            this.lock.lock();
            apkArchive = new ApkArchive(this.file);
            final MalwareDefsProtobuf.Chunk chunk = (MalwareDefsProtobuf.Chunk)readDefinitionList(apkArchive);
            if (chunk == null) {
                return null;
            }
            if (updateCache) {
                // Behavior groups are taken from the whole chunk, not just its entry list.
                this.cache.setBehaviorGroups(chunk);
            }
            return chunk.getEntryList();
        }
        finally {
            FileUtils.closeQuietly(apkArchive);
            this.lock.unlock();
        }
    }

    private List<MalwareDefsProtobuf.ThreatReport> loadThreatDefs(final boolean updateCache) throws IOException, InvalidDataException {
        ApkArchive apkArchive = null;
        try {
            this.lock.lock();
            apkArchive = new ApkArchive(this.file);
            final MalwareDefsProtobuf.DefinitionsHeader definitionsHeader = (MalwareDefsProtobuf.DefinitionsHeader)readThreatDefs(apkArchive);
            if (definitionsHeader == null) {
                return null;
            }
            // The type inside the decrypted payload must equal the type read from the metadata in
            // the constructor; a mismatch is rejected.
            final DefinitionFileType parseType = DefinitionFileData.parseType(definitionsHeader);
            if (parseType != this.getFileType()) {
                throw new InvalidDataException("Protobuf defintion type not match to the meta type");
            }
            if (updateCache) {
                this.cache.setEntries(definitionsHeader.getEntryList());
                this.cache.setType(parseType);
            }
            return definitionsHeader.getEntryList();
        }
        finally {
            FileUtils.closeQuietly(apkArchive);
            this.lock.unlock();
        }
    }

    /**
     * A null name set means every string-definition entry found in the archive.
     */
    private List<MalwareDefsProtobuf.DefinitionSet2> loadStringDefs(Set<String> listStringNames, final boolean updateCache) throws IOException, InvalidDataException {
        ApkArchive apkArchive = null;
        try {
            this.lock.lock();
            apkArchive = new ApkArchive(this.file);
            if (listStringNames == null) {
                listStringNames = listStringNames(apkArchive);
            }
            final MalwareDefsProtobuf.EntryList list = (MalwareDefsProtobuf.EntryList)readStringDefs(apkArchive, listStringNames);
            if (list == null) {
                return null;
            }
            if (updateCache) {
                this.cache.setStringDefs(list.getEntryList());
            }
            return list.getEntryList();
        }
        finally {
            FileUtils.closeQuietly(apkArchive);
            this.lock.unlock();
        }
    }

    /**
     * Collects the suffix after "movirstr." in lower case; the HashSet merges names that differ
     * only in case, so entries "movirstr.ABC" and "movirstr.abc" give the single name "abc".
     */
    private static Set<String> listStringNames(final ApkArchive apkArchive) {
        final Set<String> set = new HashSet<String>();
        final Enumeration<? extends ArchiveEntry> entries = apkArchive.getEntries();
        while (entries.hasMoreElements()) {
            final String name = entries.nextElement().getName();
            if (name.startsWith("movirstr.")) {
                set.add(FileUtils.toLower(name.substring("movirstr.".length())));
            }
        }
        return set;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Passing null loads every string set; the result is a new ArrayList, so callers may change
     * it.
     */
    public List<MalwareDefsProtobuf.DefinitionSet2> getStringDefs(final Set<String> set) throws IOException, InvalidDataException {
        final List<MalwareDefsProtobuf.DefinitionSet2> loadStringDefs = this.loadStringDefs(set, false);
        if (loadStringDefs != null) {
            return new ArrayList<MalwareDefsProtobuf.DefinitionSet2>(loadStringDefs);
        }
        return Collections.emptyList();
    }

    public static boolean isExclusionName(final String s) {
        // Case-insensitive, so "Exclusion" matches; a null argument throws NullPointerException.
        return s.equalsIgnoreCase("exclusion");
    }

    public DefinitionFileType getFileType() {
        return this.fileType;
    }

    /**
     * Returns a mutable copy of the threat reports, and leaves the cache untouched.
     */
    public List<MalwareDefsProtobuf.ThreatReport> getThreatDefs() throws IOException, InvalidDataException {
        final List<MalwareDefsProtobuf.ThreatReport> loadThreatDefs = this.loadThreatDefs(false);
        if (loadThreatDefs != null) {
            return new ArrayList<MalwareDefsProtobuf.ThreatReport>(loadThreatDefs);
        }
        return Collections.emptyList();
    }

    /**
     * Returns a copy of the definition sets, or an empty list when the archive has no
     * definition-list entry.
     */
    public List<MalwareDefsProtobuf.DefinitionSet> getDefinitionList() throws IOException, InvalidDataException {
        final List<MalwareDefsProtobuf.DefinitionSet> loadDefinitionList = this.loadDefinitionList(false);
        if (loadDefinitionList != null) {
            return new ArrayList<MalwareDefsProtobuf.DefinitionSet>(loadDefinitionList);
        }
        return Collections.emptyList();
    }

    /**
     * Opens the archive under the lock just to list names; an IOException yields an empty set, so
     * callers cannot tell an unreadable file from one with no string entries.
     */
    public Set<String> getStringNames() {
        ApkArchive apkArchive = null;
        try {
            this.lock.lock();
            apkArchive = new ApkArchive(this.file);
            return listStringNames(apkArchive);
        }
        catch (IOException ex) {
            return Collections.emptySet();
        }
        finally {
            FileUtils.closeQuietly(apkArchive);
            this.lock.unlock();
        }
    }
}
