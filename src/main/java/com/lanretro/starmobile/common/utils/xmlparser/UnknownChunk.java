package com.lanretro.starmobile.common.utils.xmlparser;

/**
 * Unknown chunk when parsing AndroidManifest.xml
 */
public class UnknownChunk extends BaseChunk {

    /**
     * Constructor
     * @param data the binary AndroidManifest.xml content
     * @param offset the byte offset for this element of AndroidManiest.xml content
     */
    public UnknownChunk (byte[] data, int offset) {
        // Reads only the common 8-byte header so the parser can skip the chunk by its size.
        super(data, offset);
    }
}
