/*
 * Maps the 16-bit chunk type codes read from a binary manifest to named constants. The int lookup
 * scans every constant in declaration order and throws IllegalArgumentException on any code not
 * listed, so a chunk walk that meets an unlisted type stops there.
 */
package com.lanretro.starmobile.common.utils.xmlparser;

/**
 * Binary AndroidManifest.xml chunk type
 * */
public enum ChunkType {
    RES_NULL_TYPE(0x0000),
    RES_STRING_POOL_TYPE(0x0001),
    RES_TABLE_TYPE(0x0002),
    RES_XML_TYPE(0x0003),

    // Chunk types in RES_XML_TYPE
    RES_XML_START_NAMESPACE_TYPE(0x0100),
    RES_XML_END_NAMESPACE_TYPE(0x0101),
    RES_XML_START_ELEMENT_TYPE(0x0102),
    RES_XML_END_ELEMENT_TYPE(0x0103),
    RES_XML_CDATA_TYPE(0x0104),
    RES_XML_LAST_CHUNK_TYPE(0x017f),
    RES_XML_RESOURCE_MAP_TYPE(0x0180),
    RES_TABLE_PACKAGE_TYPE(0x0200),
    RES_TABLE_TYPE_TYPE(0x0201),
    RES_TABLE_TYPE_SPEC_TYPE(0x0202);

    private int value;

    ChunkType(int value) {
        this.value = value;
    }

    /**
     * Lookup by numeric code, distinct from the built-in valueOf(String); for example 0x0102
     * returns RES_XML_START_ELEMENT_TYPE.
     */
    public static ChunkType valueOf(int value) {
        for (ChunkType chunkType : ChunkType.values()) {
            if (chunkType.getValue() == value) {
                return chunkType;
            }
        }

        throw new IllegalArgumentException("Invalid ChunkType value: " + value);
    }

    public final int getValue() {
        return value;
    }
}
