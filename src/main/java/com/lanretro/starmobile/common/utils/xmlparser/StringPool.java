package com.lanretro.starmobile.common.utils.xmlparser;

/**
 * String pool
 */
public class StringPool extends HeaderChunk {
    int stringCount;
    int stringOffsetsStart;
    int stringsStart;

    public StringPool(byte[] data, int offset) {
        super(data, offset);

        // The string count is the first field after the common 8-byte header.
        stringCount = readInt(getCountOffset());
        stringOffsetsStart = getDataOffset();
        // Strings start where the header's strings-start field says, relative to the chunk start;
        // a style offset table may sit between the string offsets and the strings.
        int chunkStart = getCountOffset() - 8;
        stringsStart = chunkStart + readInt(getCountOffset() + 12);
    }

    /**
     * Retrieve string based on specified string index
     * @param index string index
     * @return the string, or raise exception if the string with specified index does not exist
     */
    public String getString(int index) {
        // The negative check also catches indexes with the top bit set, such as -1.
        if (index < 0 || index >= stringCount) {
            throw new ArrayIndexOutOfBoundsException("invalid string index value: " + index
                + ", string count is " + stringCount);
        }

        // Each table entry is 4 bytes, so index 3 reads at +12. The stored offset is relative to
        // stringsStart.
        int strOffset = readInt(stringOffsetsStart + (index << 2));
        strOffset += stringsStart;

        return ByteReader.readString(getData(), strOffset);
    }
}
