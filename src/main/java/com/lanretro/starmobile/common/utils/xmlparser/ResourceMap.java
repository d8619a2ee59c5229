/*
 * Reads a resource-map chunk body as consecutive 4-byte resource IDs, indexed in the same way as
 * string-pool entries.
 */
package com.lanretro.starmobile.common.utils.xmlparser;

import java.util.ArrayList;
import java.util.List;

/**
 * Resource map
 */
public class ResourceMap extends BaseChunk {
    private List<Integer> resourceIds = new ArrayList<Integer>();

    public ResourceMap(byte[] data, int offset) {
        super(data, offset);

        // For example, a 0x54-byte chunk with an 8-byte header holds 76 / 4 = 19 IDs.
        int entryCount = getBodySize() / 4;
        int entriesStart = getDataOffset();

        for (int i = 0; i < entryCount; ++i) {
            resourceIds.add(readInt(entriesStart + i * 4));
        }
    }

    /**
     * Any out-of-range index, negative or too large, is returned unchanged instead of an ID.
     */
    public Integer getResourceId(int idx) {
        try {
            return resourceIds.get(idx);
        } catch (IndexOutOfBoundsException e) {
            return idx;
        }
    }
}
