/*
 * Reads zlib-compressed telemetry blobs from several content-provider tables, inflates them and
 * writes each one to a DataOutputStream as a record: a type byte, a length, then the bytes. AP
 * ping files from a configured directory are read, deleted and packed into one record. The
 * inventory and runtime writers also parse each message and add its positive index and code values
 * to a caller-supplied HashSet, so the same set can be passed across calls. saveInventory deflates
 * an AppChangeEvent into the package-info table that writeInventory later reads back. A zip helper
 * packs a list of files into one archive.
 */
package com.lanretro.starmobile.ncw.collector.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.protobuf.ByteString;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders;
import com.lanretro.starmobile.ncw.collector.provider.callrepu.CallRepuUris;
import com.lanretro.starmobile.ncw.collector.provider.mismatch.MismatchUris;
import com.lanretro.starmobile.ncw.collector.provider.packageinfo.PackageInfoUris;
import com.lanretro.starmobile.ncw.collector.provider.runtimeinfo.RuntimeInfoUris;
import com.lanretro.starmobile.ncw.collector.provider.trustedapp.TrustedAppUris;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;
import com.lanretro.starmobile.ncw.messages.NcwMessages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

/**
 * Reads the stored telemetry data and writes it as records to an output stream.
 */
public final class TelemetryWriter {
    /**
     * deflate byte array
     * 
     * @param input raw data.
     * @return compressed data.
     * @throws IOException
     */
    public static byte[] deflate(byte[] input) throws IOException {
        // The capacity is only a first guess, and the buffer grows if the compressed output is
        // larger than the input.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length);
        DeflaterOutputStream dls = new DeflaterOutputStream(baos);
        dls.write(input, 0, input.length);
        dls.flush();
        // close() finishes the deflater and writes the remaining compressed bytes and the zlib
        // trailer, so toByteArray must come after it or the result cannot be inflated.
        dls.close();
        return baos.toByteArray();
    }

    /**
     * Compress and save the inventory message
     * 
     * @param msg the inventory message
     */
    public static void saveInventory(NcwMessages.AppChangeEvent msg) throws IOException {
        // The "data" column holds the deflated protobuf bytes, and writeInventory inflates them
        // with InflaterInputStream and parses them back.
        byte[] deflated = deflate(msg.toByteArray());
        ContentValues cv = new ContentValues();
        cv.put("data", deflated);
        CollectorDataProviders.getInstance(Collector.getContext()).insert(PackageInfoUris.CONTENT_URI, cv);
    }

    /**
     * Collect ids from the runtime message
     * 
     * @param msg the runtime message
     */
    private static void collectIds(NcwMessages.RuntimeInfo msg, HashSet<Integer> ids) {
        // The ids are the string indexes RuntimeCollector gives digests, signers and installers.
        // Only ids greater than zero are kept; the set drops duplicates across calls that share it.
        for (NcwMessages.RuntimeInfo.Detail d : msg.uidInfos) {
            addPositive(d.digestIndex, ids);
            addPositive(d.signerIndex, ids);
            addPositive(d.installerIndex, ids);
        }
        for (NcwMessages.RuntimeInfo.CrashInfo c : msg.crashInfos) {
            addPositive(c.digestIndex, ids);
            addPositive(c.signerIndex, ids);
        }
        for (NcwMessages.RuntimeInfo.ComponentGroup g : msg.componentGroups) {
            for (NcwMessages.RuntimeInfo.AppRecord r : g.appRecords) {
                addPositive(r.digestIndex, ids);
                addPositive(r.signerIndex, ids);
                addPositive(r.installerIndex, ids);
            }
            for (NcwMessages.RuntimeInfo.UsageRecord r : g.usageRecords) {
                addPositive(r.digestIndex, ids);
                addPositive(r.signerIndex, ids);
                addPositive(r.installerIndex, ids);
            }
        }
    }

    /**
     * Zero and negative values are dropped, so for inputs 0, 7 and 7 only 7 ends up in the set,
     * once.
     */
    private static void addPositive(int value, HashSet<Integer> ids) {
        if (value > 0) {
            ids.add(value);
        }
    }

    /**
     * A null list adds nothing; for [3, 0, -1, 3] only 3 is added.
     */
    private static void addAllPositive(List<Integer> ilist, HashSet<Integer> ids) {
        if (ilist == null) {
            return;
        }

        for (Integer i : ilist) {
            if (i > 0) {
                ids.add(i);
            }
        }
    }

    /**
     * Writes each stored trusted-app row, inflated, as a record of type 6, in cursor order. A null
     * cursor writes nothing.
     */
    public static void writeTrustedApps(final DataOutputStream output) throws IOException {
        Cursor cr = CollectorDataProviders.getInstance(Collector.getContext()).query(TrustedAppUris.CONTENT_URI, null,
                null, null, null);
        if (cr == null) {
            return;
        }
        try {
            final int idx = cr.getColumnIndex("data");
            while (cr.moveToNext()) {
                final byte[] deflated = cr.getBlob(idx);
                // Twice the compressed size is a starting guess for the inflated size, and the
                // buffer grows past it if needed.
                ByteArrayOutputStream baos = new ByteArrayOutputStream(deflated.length << 1);
                ByteArrayInputStream bais = new ByteArrayInputStream(deflated);
                InflaterInputStream ifs = new InflaterInputStream(bais);
                try {
                    // Inflates in 1 KiB chunks until read stops returning data, at -1 for end of
                    // stream.
                    byte buf[] = new byte[1 << 10];
                    int nr = 0;
                    while ((nr = ifs.read(buf)) > 0) {
                        baos.write(buf, 0, nr);
                    }
                    // writeRecord skips empty data, so a row that inflates to zero bytes produces
                    // no record.
                    writeRecord(output, (byte) 6, baos.toByteArray());
                } finally {
                    baos.close();
                    bais.close();
                    ifs.close();
                }
            }
        } catch (IOException e) {
            CollectorUtils.logDebugThrowable("Deserialize saved Trusted APP info failed.", e);
            throw e;
        } finally {
            // Closes the cursor on every path, including the rethrow above.
            cr.close();
        }

    }

    /**
     * Serialize call reputation records from sqlite database into stream
     * @param output serialization result
     * @throws IOException
     */
    public static void writeCallReputation(final DataOutputStream output) throws IOException {
        // Follows the same inflate-and-write pattern as writeTrustedApps over the call-reputation
        // table, using record type 9.
        Cursor cr = CollectorDataProviders.getInstance(Collector.getContext()).query(CallRepuUris.CONTENT_URI, null,
                null, null, null);
        if (cr == null) {
            return;
        }
        try {
            final int idx = cr.getColumnIndex("data");
            while (cr.moveToNext()) {
                final byte[] deflated = cr.getBlob(idx);
                ByteArrayOutputStream baos = new ByteArrayOutputStream(deflated.length << 1);
                ByteArrayInputStream bais = new ByteArrayInputStream(deflated);
                InflaterInputStream ifs = new InflaterInputStream(bais);
                try {
                    byte buf[] = new byte[1 << 10];
                    int nr = 0;
                    while ((nr = ifs.read(buf)) > 0) {
                        baos.write(buf, 0, nr);
                    }
                    writeRecord(output, (byte) 9, baos.toByteArray());
                } finally {
                    baos.close();
                    bais.close();
                    ifs.close();
                }
            }
        } catch (IOException e) {
            CollectorUtils.logDebugThrowable("Deserialize saved Call Reputation info failed.", e);
            throw e;
        } finally {
            cr.close();
        }

    }

    /**
     * Serialize PQS and Stapler records from sqlite database into stream
     * @param output serialization result
     * @throws IOException
     */
    public static void writePqsStapler(final DataOutputStream output) throws IOException {
        // Follows the same inflate-and-write pattern over the mismatch table, using record type 5.
        Cursor cr = CollectorDataProviders.getInstance(Collector.getContext()).query(MismatchUris.CONTENT_URI, null,
                null, null, null);
        if (cr == null) {
            return;
        }
        try {
            final int idx = cr.getColumnIndex("data");
            while (cr.moveToNext()) {
                final byte[] deflated = cr.getBlob(idx);
                ByteArrayOutputStream baos = new ByteArrayOutputStream(deflated.length << 1);
                ByteArrayInputStream bais = new ByteArrayInputStream(deflated);
                InflaterInputStream ifs = new InflaterInputStream(bais);
                try {
                    byte buf[] = new byte[1 << 10];
                    int nr = 0;
                    while ((nr = ifs.read(buf)) > 0) {
                        baos.write(buf, 0, nr);
                    }
                    writeRecord(output, (byte) 5, baos.toByteArray());
                } finally {
                    baos.close();
                    bais.close();
                    ifs.close();
                }
            }
        } catch (IOException e) {
            CollectorUtils.logDebugThrowable("Deserialize saved PQS and Stapler mismatch info fail.", e);
            throw e;
        } finally {
            cr.close();
        }
    }

    /**
     * Inflates each package-info row, parses it as an AppChangeEvent, adds its positive flag,
     * retry, status, level, priority and code values to ids, and then writes the inflated bytes as
     * a record of type 2.
     */
    public static void writeInventory(final DataOutputStream output, final HashSet<Integer> ids)
            throws IOException {
        Cursor cr = CollectorDataProviders.getInstance(Collector.getContext()).query(PackageInfoUris.CONTENT_URI, null,
                null, null, null);
        if (cr == null) {
            return;
        }

        try {
            final int idx = cr.getColumnIndex("data");
            while (cr.moveToNext()) {
                final byte[] deflated = cr.getBlob(idx);
                ByteArrayOutputStream baos = new ByteArrayOutputStream(deflated.length << 1);
                ByteArrayInputStream bais = new ByteArrayInputStream(deflated);
                InflaterInputStream ifs = new InflaterInputStream(bais);
                try {
                    byte buf[] = new byte[1 << 10];
                    int nr = 0;
                    // Unlike the other readers, this loop tests read for >= 0, so it exits only on
                    // the -1 end-of-stream value.
                    while ((nr = ifs.read(buf)) >= 0) {
                        baos.write(buf, 0, nr);
                    }
                    // The bytes held here are the inflated message, and these same bytes are what
                    // gets written below.
                    byte[] deflatedData = baos.toByteArray();
                    NcwMessages.AppChangeEvent msg = NcwMessages.AppChangeEvent
                            .parseFrom(deflatedData);
                    addPositive(msg.flags, ids);
                    addPositive(msg.retries, ids);
                    addPositive(msg.status, ids);
                    addAllPositive(msg.codes, ids);
                    addPositive(msg.level, ids);
                    addPositive(msg.priority, ids);
                    // The codes of each manifest entry are gathered only when getRecordCount()
                    // reports a positive count.
                    if (msg.getRecordCount() > 0) {
                        for (NcwMessages.AppChangeEvent.ManifestEntry de : msg.entries) {
                            addAllPositive(de.codes_, ids);
                        }
                    }
                    // The message is parsed before it is written, so a row that fails to parse is
                    // not written and stops the loop.
                    writeRecord(output, (byte) 2, deflatedData);
                } finally {
                    baos.close();
                    bais.close();
                    ifs.close();
                }
            }
        } catch (IOException e) {
            CollectorUtils.logDebugThrowable("Deserialize saved inventory info fail.", e);
            throw e;
        } catch (Exception e) {
            CollectorUtils.logDebugThrowable("Deserialize saved inventory info fail.", e);
            throw new IOException("Deserialize saved inventory info fail.", e);
        } finally {
            // Closes the cursor whether the loop finished, threw an IOException or was wrapped.
            cr.close();
        }
    }

    /**
     * Write a record to the output stream: the type byte, the data length and the data.
     * Empty or null data is skipped.
     */
    public static void writeRecord(final DataOutputStream output, final byte recordType,
            final byte[] data) throws IOException {
        // Null or empty data writes nothing at all, not even the type byte.
        if (data == null || data.length == 0) {
            return;
        }

        // For type 2 with 300 bytes, the output is 0x02, then the big-endian int 00 00 01 2C, then
        // the 300 bytes: 305 bytes in all.
        output.writeByte(recordType);
        output.writeInt(data.length);
        output.write(data);
    }

    /**
     * Write runtime info
     * 
     * @param output the stream to write out to
     * @param ids collected ids from telemetry
     * @throws IOException
     */
    public static void writeRuntime(final DataOutputStream output, final HashSet<Integer> ids)
            throws IOException {
        // Inflates each runtime-info row, parses it, adds its positive indexes to ids through
        // collectIds, and writes the inflated bytes as a record of type 4.
        Cursor cr = CollectorDataProviders.getInstance(Collector.getContext()).query(RuntimeInfoUris.CONTENT_URI, null,
                null, null, null);
        if (cr == null) {
            return;
        }
        try {
            final int i = cr.getColumnIndex("data");
            while (cr.moveToNext()) {
                final byte[] deflated = cr.getBlob(i);
                ByteArrayOutputStream baos = new ByteArrayOutputStream(deflated.length << 1);
                ByteArrayInputStream bais = new ByteArrayInputStream(deflated);
                InflaterInputStream ifs = new InflaterInputStream(bais);
                try {
                    byte buf[] = new byte[1 << 10];
                    int nr = 0;
                    while ((nr = ifs.read(buf)) > 0) {
                        baos.write(buf, 0, nr);
                    }
                    byte[] deflatedinfo = baos.toByteArray();

                    // Parsing comes before writing, so ids come only from rows that parse, and a
                    // parse failure ends the loop through the IOException handler.
                    NcwMessages.RuntimeInfo msg = NcwMessages.RuntimeInfo.parseFrom(deflatedinfo);
                    collectIds(msg, ids);
                    writeRecord(output, (byte) 4, deflatedinfo);
                } finally {
                    baos.close();
                    bais.close();
                    ifs.close();
                }
            }
        } catch (IOException e) {
            CollectorUtils.logDebugThrowable("Deserialize saved runtime info fail.", e);
            throw e;
        } finally {
            cr.close();
        }
    }

    /**
     * Write AP ping telemetry files
     */
    public static void writeApPing(DataOutputStream output) throws IOException {
        // When no path is configured yet, CollectorConfig is asked to initialise one and the path
        // is read again.
        String path = CollectorConfig.getApPingPath();
        if (path == null || path.length() == 0) {
            CollectorConfig.initApPingPath();
            path = CollectorConfig.getApPingPath();
        }
        CollectorUtils.log("AP ping path defined: " + path);
        File dir = new File(path);
        // A missing path, or one that is not a directory, writes nothing.
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }

        // The match is case-insensitive: "APTelemetry_1.ping" matches, while "aptelemetry.log" and
        // "x.ping" do not.
        File[] fList = dir.listFiles(new FileFilter() {
            public boolean accept(File file) {
                boolean isMatch = true;
                String fileName = file.getName();
                if (!fileName.toLowerCase().endsWith("ping")) {
                    isMatch = false;
                } else {
                    if (!fileName.toLowerCase().startsWith("aptelemetry")) {
                        isMatch = false;
                    }
                }
                return isMatch;
            }
        });
        // listFiles returns null on an I/O error, which is treated the same as an empty directory.
        if (fList == null || fList.length == 0) { // no ap ping data to collect
            CollectorUtils.log("AP ping data empty. Skip uploading.");
            return;
        }
        NcwMessages.ByteStringList.Builder result = NcwMessages.ByteStringList.newBuilder();
        for (int i = 0; i < fList.length; i++) {
            try {
                ByteString bs = readFile(fList[i]);
                // The file is deleted only after readFile returns. If readFile throws, this line
                // is not reached, so the file stays for a later run.
                fList[i].delete(); // delete file after data read
                if (bs == null) {
                    throw new NullPointerException();
                }
                result.ensureItemsMutable();
                result.items.add(bs);
            } catch (IOException e) {
                continue;
            }
        }
        // All collected file contents go into a single ByteStringList written as one record of
        // type 7.
        writeRecord(output, (byte) 7, result.buildMessage().toByteArray());
        CollectorUtils.log("AP ping data write to outputstream.");
    }

    /**
     * Read file input stream to byte array
     * @throws IOException while read file failed
     */
    private static ByteString readFile(File file) throws IOException {
        // Reads the whole file into memory in 1 KiB chunks and then copies the bytes into a
        // ByteString.
        ByteArrayOutputStream byteArrayOutput = null;
        FileInputStream input = null;
        byte[] buffer = new byte[1024];
        int length;

        try {
            byteArrayOutput = new ByteArrayOutputStream();
            input = new FileInputStream(file);
            while ((length = input.read(buffer)) != -1) {
                byteArrayOutput.write(buffer, 0, length);
            }
        } finally {
            // Both streams are closed quietly. Calling toByteArray after closing still works,
            // because closing a ByteArrayOutputStream has no effect.
            FileUtils.closeQuietly(byteArrayOutput);
            FileUtils.closeQuietly((Closeable) input);
        }
        return ByteString.copyFrom(byteArrayOutput.toByteArray());
    }

    /** Build the zip file */
    public static void zipFiles(List<File> inputFiles, File output) throws IOException {
        // Writes one zip entry per input file, in list order, named by the file name alone without
        // its directory. Two inputs with the same name make putNextEntry throw a ZipException.
        FileOutputStream fos = null;
        ZipOutputStream aos = null;
        try {
            fos = new FileOutputStream(output);
            aos = new ZipOutputStream(fos);
            for (File f : inputFiles) {
                ZipEntry zentry = new ZipEntry(f.getName());
                aos.putNextEntry(zentry);
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(f);
                    // The file's bytes go into the entry opened by putNextEntry, and the next
                    // putNextEntry call closes that entry.
                    CollectorUtils.copyStream(fis, aos);
                } finally {
                    // The input file is closed even when the copy fails, before the exception
                    // reaches the outer finally.
                    if (fis != null) fis.close();
                }
                aos.flush();
            }
            // the writer is closed here and again below
            aos.close();
        } finally {
            // On a failure path the zip stream is closed here, and closing it also closes the
            // underlying file stream.
            if (aos != null) aos.close();
            if (fos != null) fos.close();
        }
    }
}
