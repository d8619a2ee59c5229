package com.lanretro.starmobile.common.utils.xmlparser;

/**
 * Reader helper to read binary data from xml content stream
 */
public class ByteReader {
    /**
     * Retrieve the high byte
     * @param flag the int value to get high byte
     * @return the highest byte of the value
     */
    static int highByte(int flag) {
        // The unsigned shift keeps the result in 0 to 255 even when the top bit is set. Example:
        // 0x03000008 gives 3.
        return flag >>> 24;
    }

    /**
     * Reads two unsigned bytes(short value)
     * @param data byte array
     *  @param offset the start offset of the byte array
     * @return data[offset + 1] : data[offset]
     */
    public static int readUnsignedShort(byte[] data, int offset) {
        // Little-endian. The masks stop sign extension. Example: bytes 0x02, 0x01 give 0x0102.
        return   ((data[offset + 1] << 8) & 0xff00)
                | (data[offset] & 0xff);
    }

    /**
     * Reads four unsigned bytes(integer value)
     * @param data data byte array
     * @param offset start offset of the byte array
     * @return data[offset + 3] : [offset + 2] : [offset + 1] : [offset]
     */
    public static int readInt(byte[] data, int offset) {
        // Little-endian. The result is negative when the top byte is 0x80 or above. Example: ff ff
        // ff ff gives -1, which Attribute compares against.
        return   ((data[offset + 3] << 24) & 0xff000000)
                | ((data[offset + 2] << 16) & 0xff0000)
                | ((data[offset + 1] << 8) & 0xff00)
                | (data[offset] & 0xff);
    }

    /**
     * Read a length-prefixed string of two-byte characters
     * @param data the byte array
     * @param stringStart the start offset of the string
     * @return the string value built from the low byte of each character
     */
    public static String readString(byte[] data, int stringStart) {
        // The length counts 16-bit units, not bytes. Characters above 0xFF keep only their low
        // byte, and the bytes are decoded with the platform default charset.
        int strLen = readUnsignedShort(data, stringStart);
        byte[] bytes = new byte[strLen];

        for (int i = 0; i < strLen; ++i) {
            // Unit i sits at stringStart + 2 + 2i, with its low byte first.
            bytes[i] = data[stringStart + 2 + (i << 1)];    // skip highest byte
        }

        return new String(bytes);
    }
}
