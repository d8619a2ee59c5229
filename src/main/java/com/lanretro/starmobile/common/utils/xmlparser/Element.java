/*
 * Wraps a start-element chunk. The constructor resolves the tag name from the shared string pool,
 * and getAttributes decodes the attribute records on its first call and caches them. The same
 * StringPool and ResourceMap are passed to each Attribute it builds.
 */
package com.lanretro.starmobile.common.utils.xmlparser;

import com.lanretro.starmobile.common.StarLog;
import java.util.ArrayList;
import java.util.List;

/**
 * Structure an Element of AndroidManifest.xml
 */
public class Element extends XmlNode {

    private String name;    // element name
    private StringPool stringPool;
    private ResourceMap resourceMap;
    private List<Attribute> attributes;

    public Element(byte[] data, int offset, StringPool stringPool, ResourceMap resourceMap) {
        super(data, offset);

        this.stringPool = stringPool;
        this.resourceMap = resourceMap;

        // The name's string index sits 4 bytes into the body, after the namespace reference. A
        // null or empty name becomes a placeholder, so callers can compare names without null
        // checks.
        name = this.stringPool.getString(readInt(getDataOffset() + 4));
        if (name == null || name.length() == 0) {
            name = "null_element_name";
        }
    }

    /**
     * Get the element name
     * @return the element name
     */
    public String getName() {
        return name;
    }

    /**
     * Get the attributes of the element
     * @return the attributes of the element
     */
    public List<Attribute> getAttributes() {
        // Later calls return the same cached list instead of decoding again.
        if (attributes != null) {
            return attributes;
        }
        attributes = new ArrayList<Attribute>();

        String message = "offset is " + getOffset() + ", data offset is "
                + getDataOffset() + ", headerSize is " + getHeaderSize()
                + ", numberOfAttrsOffset is " + (getOffset() + 28)
                + ", attributesOffset is " + (getOffset() + 36);

        StarLog.verbose(message);

        // The count and the first record are read at fixed offsets 28 and 36 from the chunk start,
        // which assumes a 16-byte header and 20 bytes of element fields before the records. For a
        // chunk at 100, the count is at 128 and the attributes start at 136.
        int numberOfAttrs = readShort(getOffset() + 28);
        int attributesOffset = getOffset() + 36;

        for (int i = 0; i < numberOfAttrs; ++i) {
            // Each record is 20 bytes, so with attributes starting at 136, i = 2 starts at 176.
            Attribute attr = new Attribute(getData(), attributesOffset + i * 20,
                    stringPool, resourceMap);

            attributes.add(attr);
        }

        return attributes;
    }
}
