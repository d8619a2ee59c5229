package com.lanretro.starmobile.ncw.collector.compression;

/**
 * Adler-32 checksum.
 */
public final class Adler32Checksum {

    int adler;

    public Adler32Checksum() {
        adler = 1;
    }

    /**
     * Returns the Adler-32 checksum computed so far.
     */
    public final long getValue () {
        return ((long) adler) & 0xffffffffL;
    }

    /**
     * Adds the byte array to the data checksum.
     *
     * @param buf
     *            the buffer which contains the data
     * @param off
     *            the offset in the buffer where the data starts
     * @param len
     *            the length of the data
     */
    public final void update(byte[] buf, int off, int len) {
        final int CHUNK_SIZE = 3800;
        final int BASE = 65521;
        int adler1 = adler & 0xffff;
        int adler2 = (adler >>> 16);
        while (len > 0) {
            int k = len < CHUNK_SIZE ? len : CHUNK_SIZE;
            len -= k;
            while (--k >= 0) {
                adler1 += (buf[off++] & 0xff);
                adler2 += adler1;
            }
            adler1 %= BASE;
            adler2 %= BASE;
        }
        adler = (adler2 << 16) | adler1;
    }
}
