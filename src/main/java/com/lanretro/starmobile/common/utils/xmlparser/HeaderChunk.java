package com.lanretro.starmobile.common.utils.xmlparser;

/**
 * Header chunk
 */
public abstract class HeaderChunk extends BaseChunk {
    public HeaderChunk(byte[] data, int offset) {
        super(data, offset);
    }

    /**
     * The count field is the first field after the 8-byte common header.
     */
    public int getCountOffset() {
        // chunk offset + chunk_type(2 bytes) + header_len(2 bytes) + chunk_size(4 bytes);
        return super.getOffset() + 8;
    }
}
