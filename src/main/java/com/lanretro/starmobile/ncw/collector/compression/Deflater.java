package com.lanretro.starmobile.ncw.collector.compression;

/**
 * Compresses data with the deflate algorithm, by default wrapped in a zlib
 * header and an Adler-32 trailer.
 */
public final class Deflater {
    private int level;

    private PendingBuffer pending;
    DeflaterEngine engine;

    // True iff this deflater is set up for wrapless deflation
    private boolean noWrap;

    /**
     * The current state.
     */
    int state;
    private static final int IS_FLUSHING = 0x04;
    private static final int IS_FINISHING = 0x08;

    private static final int INIT_STATE = 0x00;
    private static final int SETDICT_STATE = 0x01;
    private static final int BUSY_STATE = 0x10;
    private static final int FLUSHING_STATE = 0x14;
    private static final int FINISHING_STATE = 0x1c;
    private static final int FINISHED_STATE = 0x1e;
    private static final int CLOSED_STATE = 0x7f;

    /**
     *  Total number of compressed bytes written so far.
     */
    int totalIn;

    /**
     * Creates a new deflater with default compression level.
     */
    public Deflater() {
        this(false);
    }

    public Deflater(boolean noWrap) {
        this.pending = new PendingBuffer();
        this.engine = new DeflaterEngine(pending);
        this.noWrap = noWrap;
        engine.strategy = DEFAULT_STRATEGY;
        setLevel(DEFAULT_COMPRESSION);
        reset();
    }

    /**
     * Sets the compression level, 0 to 9 or -1 for the default level.
     * @param level the new compression level.
     */
    public final void setLevel(int level) {
        if (level == DEFAULT_COMPRESSION) {
            level = 6;
        } else if (level < NO_COMPRESSION || level > BEST_COMPRESSION) {
            throw new IllegalArgumentException();
        }

        if (this.level != level) {
            this.level = level;
            engine.goodLength = DeflaterStrategy.GOOD_LENGTH[level];
            engine.maxLazy = DeflaterStrategy.MAX_LAZY[level];
            engine.niceLength = DeflaterStrategy.NICE_LENGTH[level];
            engine.maxChain = DeflaterStrategy.MAX_CHAIN[level];

            if (DeflaterStrategy.ALGORITHM[level] != engine.algorithm) {
                switch(engine.algorithm) {
                    case DeflaterEngine.DEFLATE_STORED:
                        if (engine.strStart > engine.blockStart) {
                            engine.huffman.storeBlock(engine.window, engine.blockStart,
                                                 engine.strStart - engine.blockStart, false);
                            engine.blockStart = engine.strStart;
                        }
                        engine.updateHash();
                        break;
                    case DeflaterEngine.DEFLATE_FAST:
                        if (engine.strStart > engine.blockStart) {
                            engine.huffman.flushBlock(engine.window, engine.blockStart,
                                            engine.strStart - engine.blockStart, false);
                            engine.blockStart = engine.strStart;
                        }
                        break;
                    case DeflaterEngine.DEFLATE_SLOW:
                        if (engine.prevAvailable) { engine.huffman.addLiteral(engine.window[engine.strStart - 1] & 0xff); }
                        if (engine.strStart > engine.blockStart) {
                            engine.huffman.flushBlock(engine.window, engine.blockStart,
                                            engine.strStart - engine.blockStart, false);
                            engine.blockStart = engine.strStart;
                        }
                        engine.prevAvailable = false;
                        engine.matchLength = DeflaterEngine.MIN_MATCH - 1;
                        break;
                    default:
                        break;
                }
                engine.algorithm = DeflaterEngine.ALGORITHM[level];
            }
        }
    }

    /**
     * Does nothing.
     */
    @Override
    protected final void finalize() {
    }

    /**
     * Returns true, if the input buffer is empty.
     * <br>
     * NOTE: This method can also return true when the stream
     * was finished.
     */
    public final boolean needsInput() {
        return engine.inputEnd == engine.inputPos;
    }

    /**
     * Resets the deflater.  The deflater acts afterwards as if it was
     * just created with the same compression level and strategy as it
     * had before.
     */
    public final void reset() {
        state = (noWrap ? BUSY_STATE : INIT_STATE);
        totalIn = 0;

        pending.bitCount = 0;
        pending.end = 0;
        pending.start = 0;

        engine.huffman.reset();
        engine.adler.adler = 1;
        engine.strStart = 1;
        engine.blockStart = 1;
        engine.lookahead = 0;
        engine.totalInput = 0;
        engine.prevAvailable = false;
        engine.matchLength = DeflaterEngine.MIN_MATCH - 1;
        for (int i = 0; i < DeflaterEngine.HASH_SIZE; i++) {
            engine.head[i] = 0;
        }
        for (int i = 0; i < DeflaterEngine.WSIZE; i++) {
            engine.prev[i] = 0;
        }
    }

    /**
     * Returns true if the stream was finished and no more output bytes
     * are available.
     */
    public final boolean finished() {
        return (state == FINISHED_STATE) && pending.isFlushed();
    }

    /**
     * Deflates the data in the current input block and writes it to the
     * output buffer.
     * @param output the buffer where to write the compressed data.
     * @param offset the offset into the output array.
     * @param length the maximum number of bytes that may be written.
     * @return the number of bytes written to the output buffer.
     * @exception IllegalStateException if the deflater is closed.
     */
    public final int deflate(byte[] output, int offset, int length) {
        int origLength = length;

        if (state == CLOSED_STATE) {
            throw new IllegalStateException("Deflater closed");
        }

        if (state < BUSY_STATE) {
            // output header
            int deflaterFormatId = (DEFLATED +
                    ((MAX_WBITS - 8) << 4)) << 8;
            int compressionLevel = (
                (level - 1) >> 1/* convert from 0-9 range to coding version 0-3 */
                ) & 0xff;
            if (compressionLevel < 0 || compressionLevel > 3) {
                compressionLevel = 3;
            }
            deflaterFormatId |= (compressionLevel << 6);
            if ((state & SETDICT_STATE) != 0) {deflaterFormatId |= 0x20; }
            deflaterFormatId += 31 - (deflaterFormatId % 31);
            pending.writeShort(deflaterFormatId);
            if ((state & SETDICT_STATE) != 0) {
                int adler = engine.getAdler();
                engine.adler.adler = 1;
                pending.writeShort(adler >> 16);
                pending.writeShort(adler & 0xffff);
            }
            state = (state & (IS_FLUSHING | IS_FINISHING)) | BUSY_STATE;
        }
        // Compressed data is currently in the pending buffer that we must
        // output immediately. Then we call deflate() to produce new output.
        for (;;) {
            int count = pending.flush(output, offset, length);
            offset += count;
            totalIn += count;
            length -= count;
            if (length == 0 || state == FINISHED_STATE) { break; }
            boolean flush = (state & IS_FLUSHING) != 0;
            boolean finish = (state & IS_FINISHING) != 0;
            if (!engine.deflate(flush, finish)) {
                if (state == BUSY_STATE) {
                    // More input is needed
                    break;
                }
                if (state == FLUSHING_STATE) {
                    if (level != 0) {
                        // Emit 10-bit filler codes to push out the pending bits
                        for (int neededBits = (-pending.bitCount & 7) + 8; neededBits > 0;
                                neededBits -= 10) {
                            pending.writeBits(2, 10);
                        }
                    }
                    state = BUSY_STATE;
                } else if (state == FINISHING_STATE) {
                    pending.alignToByte();
                    if (!noWrap) {
                        int adler = engine.getAdler();
                        pending.writeShort(adler >> 16);
                        pending.writeShort(adler & 0xffff);
                    }
                    state = FINISHED_STATE;
                }
            }
        }
        return origLength - length;
    }

    // Compression method.  This is the only method supported.
    private static final int DEFLATED = 8;

    // Window size in bits used in the zlib header.
    private static final int MAX_WBITS = 15;

    // Compression level.
    private static final int DEFAULT_COMPRESSION = -1;
    private static final int NO_COMPRESSION = 0;
    private static final int BEST_COMPRESSION = 9;

    // Compression strategy.
    private static final int DEFAULT_STRATEGY = 0;

    }
