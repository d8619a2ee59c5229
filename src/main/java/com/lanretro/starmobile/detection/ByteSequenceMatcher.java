package com.lanretro.starmobile.detection;

import android.util.SparseBooleanArray;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.definitionsfiles.HasFileContentProperty;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link ConditionContext} interface to check if byte
 * sequence defined in greyware definition exists in a file.
 */
public final class ByteSequenceMatcher implements ConditionContext {
    private final BufferedInputStream stream;
    private final Map<MalwareDefsProtobuf.FileDigest, Integer> sequences;
    private final byte[] buffer;

    // Cursor in file stream which defines the position in file stream of the first (start of) byte
    // in the memory buffer.
    private long bufferStart = 0;
    // Defines the position in file stream just past the last byte in the memory buffer.
    private long bufferEnd = 0;
    // Defines the current position in file stream.
    private long streamPosition = 0;
    private boolean endOfStream = false;

    // Match result for each byte sequence (SearchPattern), indexed by id.
    private SparseBooleanArray matchResults = null;

    /**
     * The sequences are wrapped read-only. The 4096-byte buffer matches the length cap
     * FileContentRule puts on a sequence, so any accepted sequence fits in one buffer.
     * startPosition is the first stream offset to read from.
     */
    public ByteSequenceMatcher(Map<MalwareDefsProtobuf.FileDigest, Integer> sequences,
            BufferedInputStream stream, long startPosition) {
        this.sequences = Collections.unmodifiableMap(sequences);
        this.stream = stream;
        this.streamPosition = startPosition;
        this.buffer = new byte[4096];
    }

    @Override
    public <T> boolean evaluate(ConditionProperty<T> property) {
        boolean result;
        HasFileContentProperty prop = (HasFileContentProperty) property.getValue();
        switch (prop) {
            case BYTE_SEQUENCE:
                // All sequences are scanned in one pass on the first BYTE_SEQUENCE lookup, and
                // later lookups read the cached results. An id never scanned reads as false.
                if (matchResults == null) {
                    // Lazy-loading and search for all byte sequences
                    matchResults = new SparseBooleanArray();
                    scanAll();
                }

                // No need to re-scan same byte sequence definition twice for threats who has it.
                result = matchResults.get(property.getValueType());
                break;
            default:
                result = false;
        }
        StarLog.d("match result for property with id %d is %b", property.getValueType(), result);
        return result;
    }

    @Override
    public void setDefaultValue(Integer value) {}

    @Override
    public Integer getDefaultValue() {
        return null;
    }

    /**
     * Boyer-Moore Algorithm to search a byte-code pattern in an inputStream. The
     * steps are exactly the same as in the basic Boyer-Moore, but it's tuned to
     * use Bytes instead of Characters and has an extra safety measure.
     *
     * @return 1 if byte-code pattern has been matched, 0 if pattern hasn't been
     *         matched and -1 if it is unknown if the pattern has (yet) been matched or not.
     */
    private int scan(SearchPattern searchPattern) {
        byte[] pattern = searchPattern.pattern;
        short[] charTable = searchPattern.badCharTable;
        // The pattern's absolute stream position and limit are converted to offsets inside the
        // current buffer.
        int offset = (int) (searchPattern.position - bufferStart);
        long limit = searchPattern.limit - bufferStart;
        long filledLimit = bufferEnd - bufferStart;
        while (offset <= filledLimit - pattern.length) {
            // The pattern can no longer end before its limit, so it is a definite miss and not a
            // pending one.
            if (offset + pattern.length > limit) {
                StarLog.d("no match");
                return 0;
            }

            int shift = 0;
            for (int j = pattern.length - 1; j >= 0; j--) {
                if (pattern[j] != buffer[offset + j]) {
                    // Converts the signed byte to an index from 0 to 255, for example -1 becomes
                    // 255.
                    int skip = (buffer[offset + j] < 0 ?
                            256 + buffer[offset + j] : buffer[offset + j]);
                    // A byte absent from the pattern has table value -1, so a mismatch at j=3
                    // shifts by 4. The max keeps the window moving when the byte occurs later in
                    // the pattern than j.
                    shift = Math.max(1, j - charTable[skip]);
                    break;
                }
            }
            if (shift == 0) {
                StarLog.d("find a match at: %d, byte seq id is %d",
                        bufferStart + offset, searchPattern.id);
                return 1;
            }
            offset += shift;
        }
        // The buffer is used up without a verdict. The absolute position is saved so the next
        // buffer resumes from here.
        searchPattern.position = bufferStart + offset;

        return -1;
    }

    /**
     * Scan stream content if it contains given byte sequences.
     */
    private void scanAll() {
        List<SearchPattern> tasks = new ArrayList<SearchPattern>();
        for (Map.Entry<MalwareDefsProtobuf.FileDigest, Integer> entry : sequences.entrySet()) {
            tasks.add(new SearchPattern(entry.getKey(), entry.getValue()));
        }

        while (!tasks.isEmpty()) {
            fillBuffer();
            Iterator<SearchPattern> it = tasks.iterator();

            while (it.hasNext()) {
                SearchPattern task = it.next();
                boolean continueReading = true;
                // Only scans when the whole pattern window from the saved position lies inside the
                // buffer. Otherwise the task waits for a later refill.
                if (task.position >= bufferStart
                        && task.position + task.pattern.length <= bufferEnd) {
                    int result = scan(task);
                    if (result == 1) {
                        matchResults.put(task.id, true);
                        it.remove();
                        continueReading = false;
                    } else if (result == 0) {
                        matchResults.put(task.id, false);
                        it.remove();
                        continueReading = false;
                    }
                }
                if (continueReading) {
                    // streamPosition becomes the earliest position any pending task still needs.
                    // fillBuffer starts the next buffer there, which may overlap the current one.
                    streamPosition = Math.min(streamPosition, task.position);
                }
                // Once the stream has ended, a task still pending can never match.
                if (continueReading && endOfStream) {
                    matchResults.put(task.id, false);
                    it.remove();
                }
            }
        }
    }

    /**
     * Moves the stream to the earliest position still of interest and refills the buffer
     * from there.
     */
    private void fillBuffer() {
        int read;
        if (!endOfStream) {
            try {
                // A positive value means the next start lies inside the current buffer. A negative
                // value means it lies beyond the buffer's end.
                long skipBytes = (bufferEnd - streamPosition) == 0 ?
                        0 : bufferEnd - streamPosition;
                if (skipBytes > 0) {
                    // Returns to the mark at bufferStart and skips to the target offset. For
                    // example, with a buffer of 0 to 4096 and a target of 4000, it skips 4000
                    // bytes, then reads 4000 to 8096.
                    stream.reset();
                    skipBytes = bufferEnd - bufferStart - skipBytes;
                } else if (skipBytes < 0) {
                    skipBytes *= -1;
                }
                // Reset stream position to earliest of interested positions
                if (skipBytes > 0) {
                    long bytesSkipped;
                    do {
                        bytesSkipped = stream.skip(skipBytes);
                        skipBytes -= bytesSkipped;
                    } while (bytesSkipped > 0 && skipBytes > 0);
                    // If the stream ends early, the position is lowered by the bytes that could
                    // not be skipped.
                    streamPosition -= skipBytes;
                }

                // At most buffer.length bytes are read after the mark, so the mark stays valid for
                // the next reset.
                stream.mark(buffer.length);
                // Refill the buffer from the current stream position
                read = 0;
                int result = 0;
                while (read < buffer.length) {
                    result = stream.read(buffer, read, buffer.length - read);
                    if (result < 0) {
                        break;
                    }
                    read += result;
                }
                // A full buffer leaves result non-negative. Only a read returning -1 marks the
                // end.
                endOfStream = (result < 0);
                bufferStart = streamPosition;
                bufferEnd = bufferStart + read;
                streamPosition = bufferEnd;
                return;
            } catch (IOException ex) {
                // A read failure is treated as end of stream. The empty buffer below then makes
                // every pending task a miss.
                endOfStream = true;
            }
        }
        bufferStart = 0;
        bufferEnd = 0;
    }

    /**
     * Represents a byte sequence to scan.
     */
    final static class SearchPattern {
        public final byte[] pattern;
        public final short[] badCharTable;
        public final int id;

        // State
        public long position;
        public long limit;

        public SearchPattern(MalwareDefsProtobuf.FileDigest hexCoded, int id) {
            // Initialize Boyer-Moore bad-character array
            pattern = hexCoded.getHash().getBytes();
            short[] charTable = new short[256];
            // Fills the table with -1, meaning the byte does not occur in the pattern.
            Arrays.fill(charTable, (short) 0xFFFFFFFF);
            short i;
            for (i = 0; i < pattern.length; i++) {
                int byteValue = (pattern[i] < 0 ? 256 +
                        pattern[i] : pattern[i]);
                // Later occurrences overwrite earlier ones, so each entry holds the last index of
                // that byte.
                charTable[byteValue] = i;
            }
            badCharTable = charTable;

            // Initialize state
            position = hexCoded.getTimestamp();
            limit = hexCoded.getSize();
            this.id = id;
            if (limit <= 0) {
                limit = Long.MAX_VALUE;  // Default is limitless
            }
        }
    }
}
