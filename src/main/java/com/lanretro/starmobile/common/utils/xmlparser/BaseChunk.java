package com.lanretro.starmobile.common.utils.xmlparser;

/**
 * Structure BinXML trunk
 */
public abstract class BaseChunk implements Chunk {
    private byte[] data;
    private int offset;         // start offset of this chunk, counting from the start of file
    private ChunkType type;     // type of current chunk
    private int headerSize;     // size of current chunk header
    private int chunkSize;      // size of current chunk, include header and body

    public BaseChunk(final byte[] data, final int offset) {
        this.data = data;
        this.offset = offset;

        // The type is parsed first, so an unknown type code throws before the size is checked.
        type = ChunkType.valueOf(readShort(offset));
        headerSize = readShort(offset + 2);
        chunkSize = readInt(offset + 4);

        // a chunk always holds at least its type, header size and chunk size fields
        if (chunkSize < 8) {
            throw new IllegalArgumentException("Invalid chunk size: " + chunkSize
                + " at offset " + offset);
        }
    }

    @Override
    public int getEnd() {
        // chunkSize counts from the chunk start. Example: offset 0x100 and size 0x18 give end
        // 0x118.
        return offset + chunkSize; // offset + header + body
    }

    /**
     * Unsigned result from 0 to 65535, little-endian.
     */
    public int readShort(int offset) {
        return ByteReader.readUnsignedShort(getData(), offset);
    }

    public int readInt(int offset) {
        return ByteReader.readInt(getData(), offset);
    }

    @Override
    public String describe() {
        return "chunkTag = " + type.toString() + "(0x"
                + Integer.toHexString(type.getValue()) + "), headerSize = 0x"
                + Integer.toHexString(headerSize) + ", chunkSize = 0x"
                + Integer.toHexString(chunkSize);
    }

    public byte[] getData() {
        return data;
    }

    public int getHeaderSize() {
        return headerSize;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Example: chunkSize 0x54 with headerSize 8 gives a body of 0x4c bytes.
     */
    public int getBodySize() {
        return chunkSize - headerSize;
    }

    public int getDataOffset() {
        return offset + headerSize;
    }
}
