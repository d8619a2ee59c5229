package com.lanretro.starmobile.common.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Read access to an APK (a zip file): its entries, their content and its signature blocks.
 */
public final class ApkArchive implements Closeable {
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private final File file;
    private final ZipFile zipFile;

    public ApkArchive(File file) throws IOException {
        this.file = file;
        this.zipFile = new ZipFile(file);
    }

    public String getSourcePath() {
        return file.getAbsolutePath();
    }

    /**
     * The entry with this name, or null.
     */
    public ArchiveEntry getEntry(String name) {
        ZipEntry entry = zipFile.getEntry(name);
        return entry == null ? null : new ArchiveEntry(entry);
    }

    public Enumeration<ArchiveEntry> getEntries() {
        final Enumeration<? extends ZipEntry> entries = zipFile.entries();
        return new Enumeration<ArchiveEntry>() {
            @Override
            public boolean hasMoreElements() {
                return entries.hasMoreElements();
            }

            @Override
            public ArchiveEntry nextElement() {
                return new ArchiveEntry(entries.nextElement());
            }
        };
    }

    public InputStream getInputStream(ArchiveEntry entry) throws IOException {
        return zipFile.getInputStream(entry.zipEntry);
    }

    /**
     * The first v1 signature block entry (META-INF/*.RSA, *.DSA or *.EC), or null when the APK has none.
     */
    public ArchiveEntry getSignatureBlock() {
        Enumeration<ArchiveEntry> entries = getEntries();
        while (entries.hasMoreElements()) {
            ArchiveEntry entry = entries.nextElement();
            String name = entry.getName().toUpperCase(Locale.US);
            if (name.startsWith("META-INF/") && (name.endsWith(".RSA") || name.endsWith(".DSA") || name.endsWith(".EC"))) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The APK Signing Block (v2 and later signatures) that stands before the central directory, or null.
     */
    public byte[] getSigningBlock() throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            long length = raf.length();
            // the end of central directory record is 22 bytes plus a comment of up to 65535 bytes
            int tail = (int) Math.min(length, 22 + 65535);
            byte[] buffer = new byte[tail];
            raf.seek(length - tail);
            raf.readFully(buffer);
            ByteBuffer bb = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = tail - 22; i >= 0; i--) {
                if (bb.getInt(i) == 0x06054b50) {
                    long cdOffset = bb.getInt(i + 16) & 0xffffffffL;
                    if (cdOffset < 32) {
                        return null;
                    }
                    byte[] footer = new byte[24];
                    raf.seek(cdOffset - 24);
                    raf.readFully(footer);
                    ByteBuffer fb = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
                    if (fb.getLong(8) != SIG_BLOCK_MAGIC_LO || fb.getLong(16) != SIG_BLOCK_MAGIC_HI) {
                        return null;
                    }
                    long size = fb.getLong(0);
                    long start = cdOffset - size - 8;
                    if (size < 24 || start < 0 || size > Integer.MAX_VALUE - 8) {
                        return null;
                    }
                    byte[] block = new byte[(int) (size + 8)];
                    raf.seek(start);
                    raf.readFully(block);
                    return block;
                }
            }
            return null;
        } finally {
            raf.close();
        }
    }

    @Override
    public void close() throws IOException {
        zipFile.close();
    }

    @Override
    public String toString() {
        return getSourcePath();
    }
}
