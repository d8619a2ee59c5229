package com.lanretro.starmobile.ncw.collector.compression;

final class DeflaterEngine implements DeflaterStrategy {

    static final int WSIZE = 32768;
    static final int HASH_SIZE = 32768;
    static final int HASH_SHIFT = 5;
    static final int MIN_MATCH = 3;
    static final int MAX_MATCH = 258;
    static final int MIN_LOOKAHEAD = 262;
    static final int MAX_DIST = 32506;

    static final int DEFLATE_STORED = 0;
    static final int DEFLATE_FAST = 1;
    static final int DEFLATE_SLOW = 2;

    static final int FILTERED = 1;
    static final int HUFFMAN_ONLY = 2;

    private static final int TOO_FAR = 4096;

    private int ins_h;

    /**
     * Hashtable, hashing three characters to an index for window, so
     * that window[index]..window[index+2] have this hash code.
     * Note that the array should really be unsigned short, so you need
     * to and the values with 0xffff.
     */
    short[] head;

    /**
     * prev[index & WMASK] points to the previous index that has the
     * same hash code as the string starting at index.  This way
     * entries with the same hash code are in a linked list.
     * Note that the array should really be unsigned short, so you need
     * to and the values with 0xffff.
     */
    short[] prev;

    private int matchStart;
    int matchLength;
    boolean prevAvailable;
    int blockStart;

    /**
     * strstart points to the current character in window.
     */
    int strStart;

    /**
     * lookahead is the number of characters starting at strstart in
     * window that are valid.
     * So window[strstart] until window[strstart+lookahead-1] are valid
     * characters.
     */
    int lookahead;

    /**
     * This array contains the part of the uncompressed stream that
     * is of relevance.  The current character is indexed by strstart.
     */
    byte[] window;


    // Current compression algorithm
    int algorithm;

    /**
     * The reference to the pending output bit buffer that the main Deflater class uses
     */
    private PendingBuffer pending;

    /**
     * The huffman tree encoder
     */
    HuffmanEncoder huffman;

    /**
     * The input data for compression.
     */
    byte[] inputBuffer;

    /**
     * The total bytes of input read.
     */
    int totalInput;

    /**
     * The offset into inputBuf, where input data starts.
     */
    int inputPos;
    /**
     * The end offset of the input data.
     */
    int inputEnd;

    /**
     * The adler checksum
     */
    Adler32Checksum adler;

    int goodLength;
    int maxLazy;
    int niceLength;
    int maxChain;

    int strategy;

    DeflaterEngine(PendingBuffer pending) {
        this.pending = pending;
        huffman = new HuffmanEncoder(pending);
        adler = new Adler32Checksum();

        window = new byte[2 * WSIZE];
        head = new short[HASH_SIZE];
        prev = new short[WSIZE];

        strStart = 1;
        blockStart = strStart;
    }

    final void updateHash() {
        ins_h = (window[strStart] << HASH_SHIFT) ^ window[strStart + 1];
    }

    /**
     * Inserts the current string in the head hash and returns the previous
     * value for this hash.
     *
     * @return the previous hash head.
     */
    private int insertString() {
        short match;

        ins_h = ((ins_h << HASH_SHIFT) ^ window[strStart + (MIN_MATCH - 1)]) & 0x7fff;

        prev[strStart & 0x7fff] = match = head[ins_h];
        head[ins_h] = (short) strStart;
        return match & 0xffff;
    }

    private void slideWindow() {
        System.arraycopy(window, WSIZE, window,
                0, WSIZE);
        matchStart -= WSIZE;
        strStart -= WSIZE;
        blockStart -= WSIZE;

        // Slide the hash table
        for (int i = 0; i < HASH_SIZE; i++) {
            int m = head[i] & 0xffff;
            head[i] = (short) (m >= WSIZE
                    ? (m - WSIZE) : 0
                );
        }

        // Slide the prev table.
        for (int i = 0; i < WSIZE; i++) {
            int m = prev[i] & 0xffff;
            prev[i] = (short) (m >= WSIZE
                    ? (m - WSIZE) : 0
                );
        }
    }

    /**
     * Get the adler32 checksum currently computed.
     * @return adler32
     */
    public final int getAdler () { return (int) adler.getValue(); }

    public final boolean deflate(boolean flush, boolean finish) {
        boolean progress;
        deflateLoop:
        do {
            // Slide the window when the lookahead would run past its end
            if (strStart >= 2 * WSIZE - MIN_LOOKAHEAD) {
                slideWindow();
            }

            // Attempt to read more input from the stream into the window
            while (lookahead < MIN_LOOKAHEAD
                    && inputPos < inputEnd)
            {
                int more = 2 * WSIZE - lookahead - strStart;

                if (more > inputEnd - inputPos) {
                    more = inputEnd - inputPos;
                }

                System.arraycopy(inputBuffer, inputPos,
                        window, strStart + lookahead, more);

                adler.update(inputBuffer, inputPos, more);

                inputPos += more;
                totalInput += more;
                lookahead += more;
            }


            if (lookahead >= MIN_MATCH) {
                updateHash();
            }

            progress = false;
            // Flushing is only possible once all available input has been consumed
            boolean canFlush = flush && inputPos == inputEnd;

            // Select the relevant algorithm
            blockDone: {
                inputDone: switch (algorithm) {
                    case DEFLATE_STORED: {
                        if (!canFlush && lookahead == 0) {
                            continue;
                        }

                        strStart += lookahead;
                        lookahead = 0;

                        int storedLength = strStart - blockStart;
                        if (storedLength < DeflaterStrategy.MAX_STORED
                                && (blockStart >= WSIZE || storedLength < MAX_DIST)
                                && !canFlush) {
                            // Wait for more data before storing a block
                            break blockDone;
                        }

                        boolean finalBlock;
                        if (storedLength > DeflaterStrategy.MAX_STORED) {
                            storedLength = DeflaterStrategy.MAX_STORED;
                            finalBlock = false;
                        } else {
                            finalBlock = finish;
                        }

                        huffman.storeBlock(window, blockStart, storedLength, finalBlock);
                        blockStart += storedLength;

                        if (finalBlock) {
                            continue;
                        }
                        break blockDone;
                    }

                    case DEFLATE_FAST:
                        if (lookahead < MIN_LOOKAHEAD && !canFlush) {
                            continue;
                        }

                        while (lookahead >= MIN_LOOKAHEAD || canFlush) {
                            if (lookahead == 0) {
                                break inputDone;
                            }

                            if (strStart > 2 * WSIZE - MIN_LOOKAHEAD) {
                                slideWindow();
                            }

                            int hashHead;
                            if (lookahead >= MIN_MATCH
                                    && (hashHead = insertString()) != 0
                                    && strategy != HUFFMAN_ONLY
                                    && strStart - hashHead <= MAX_DIST
                                    && findLongestMatch(hashHead)) {
                                // The currently found longest match will be written
                                huffman.addMatch(strStart - matchStart, matchLength);

                                lookahead -= matchLength;
                                if (matchLength <= maxLazy
                                        && lookahead >= MIN_MATCH) {
                                    // Insert the remaining strings of the match into the hash table
                                    matchLength--;
                                    do {
                                        strStart++;
                                        insertString();
                                    } while (--matchLength > 0);
                                    strStart++;
                                } else {
                                    strStart += matchLength;
                                    if (lookahead >= MIN_MATCH - 1) {
                                        updateHash();
                                    }
                                }
                                matchLength = MIN_MATCH - 1;
                                continue;
                            }

                            // No match found
                            huffman.addLiteral(window[strStart] & 0xff);
                            strStart++;
                            lookahead--;

                            if (huffman.isFull()) {
                                boolean lastBlock = finish && lookahead == 0;
                                huffman.flushBlock(window, blockStart, strStart
                                        - blockStart, lastBlock);
                                blockStart = strStart;
                                if (lastBlock) {
                                    continue deflateLoop;
                                }
                                break;
                            }
                        }
                        break blockDone;

                    case DEFLATE_SLOW: {
                        if (lookahead < MIN_LOOKAHEAD && !canFlush) {
                            continue;
                        }

                        do {
                            if (lookahead < MIN_LOOKAHEAD && !canFlush) {
                                break blockDone;
                            }

                            if (lookahead == 0) {
                                if (prevAvailable) {
                                    huffman.addLiteral(window[strStart - 1] & 0xff);
                                }
                                prevAvailable = false;
                                break inputDone;
                            }

                            if (strStart >= 2 * WSIZE - MIN_LOOKAHEAD) {
                                slideWindow();
                            }

                            int prevMatch = matchStart;
                            int prevLen = matchLength;
                            int hashHead;
                            if (lookahead >= MIN_MATCH
                                    && (hashHead = insertString()) != 0
                                    && strategy != HUFFMAN_ONLY
                                    && strStart - hashHead <= MAX_DIST
                                    && findLongestMatch(hashHead)) {
                                if (strategy == FILTERED) {
                                    if (matchLength <= 5) {
                                        matchLength = MIN_MATCH - 1;
                                    }
                                } else {
                                    if (matchLength <= 5 && matchLength == MIN_MATCH) {
                                        // The match is too short and too far back.
                                        // So it is better to treat it as a literal.
                                        if (strStart - matchStart > TOO_FAR) {
                                            matchLength = MIN_MATCH - 1;
                                        }
                                    }
                                }
                            }

                            if (prevLen >= MIN_MATCH
                                    && matchLength <= prevLen) {
                                // The previous match is a sufficiently good match
                                huffman.addMatch(strStart - 1 - prevMatch,
                                        prevLen);

                                prevLen -= 2;
                                do {
                                    strStart++;
                                    lookahead--;
                                    if (lookahead >= MIN_MATCH) {
                                        insertString();
                                    }
                                } while (--prevLen > 0);

                                strStart++;
                                lookahead--;
                                prevAvailable = false;
                                matchLength = MIN_MATCH - 1;
                            } else {
                                // No match was found
                                if (prevAvailable) {
                                    huffman.addLiteral(window[strStart - 1] & 0xff);
                                }
                                prevAvailable = true;
                                strStart++;
                                lookahead--;
                            }
                        } while (!huffman.isFull());

                        int len = strStart - blockStart;
                        if (prevAvailable) {
                            len--;
                        }
                        boolean lastBlock = finish && lookahead == 0
                                 && !prevAvailable;
                        huffman.flushBlock(window, blockStart, len,
                                lastBlock);
                        blockStart += len;
                        if (lastBlock) {
                            continue;
                        }
                        break blockDone;
                    }

                    default:
                        throw new InternalError();
                }

                // No input left: flush the rest of the window
                huffman.flushBlock(window, blockStart, strStart - blockStart, finish);
                blockStart = strStart;
                continue;
            }
            progress = true;
        } while (pending.isFlushed() && progress);
        return progress;
    }

    private boolean findLongestMatch(int curMatch) {
        int chainLength = maxChain;
        int niceLength = this.niceLength;
        short[] prev = this.prev;
        int scan = strStart;
        int match;
        int bestEnd = strStart + matchLength;
        int bestLength = Math.max(matchLength, MIN_MATCH - 1);

        int limit = Math.max(strStart - MAX_DIST, 0);

        int strend = strStart + MAX_MATCH - 1;
        byte scanEnd1 = window[bestEnd - 1];
        byte scanEnd = window[bestEnd];

        // Do not waste too much time if we already have a good match:
        if (bestLength >= goodLength) { chainLength >>= 2; }

        // Do not look for matches beyond the end of the input.
        if (niceLength > lookahead) { niceLength = lookahead; }

        do {
            if (window[curMatch + bestLength] != scanEnd
                    || window[curMatch + bestLength - 1] != scanEnd1
                    || window[curMatch] != window[scan]
                    || window[curMatch + 1] != window[scan + 1]) {
                continue;
            }

            match = curMatch + 2;
            scan += 2;

            // The end of the match range is only checked after every eighth comparison.
            while (window[++scan] == window[++match]
                    && window[++scan] == window[++match]
                    && window[++scan] == window[++match]
                    && window[++scan] == window[++match]
                    && window[++scan] == window[++match]
                    && window[++scan] == window[++match]
                    && window[++scan] == window[++match]
                    && window[++scan] == window[++match]
                    && scan < strend) { ; }

            if (scan > bestEnd) {
                matchStart = curMatch;
                bestEnd = scan;
                bestLength = scan - strStart;
                if (bestLength >= niceLength) {
                    break;
                }

                scanEnd1 = window[bestEnd - 1];
                scanEnd = window[bestEnd];
            }

            scan = strStart;
        } while ((curMatch = prev[curMatch & 0x7fff] & 0xffff)
                        > limit && --chainLength != 0);

        matchLength = Math.min(bestLength, lookahead);
        return matchLength >= MIN_MATCH;
    }

}
