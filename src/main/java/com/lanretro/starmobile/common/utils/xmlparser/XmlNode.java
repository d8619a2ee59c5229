package com.lanretro.starmobile.common.utils.xmlparser;

/**
 * Structure an xml node chunk
 */
public class XmlNode extends BaseChunk {
    private int lineNumber;

    /**
     * Every tree chunk is built as an XmlNode, so the size check runs for all of them.
     */
    public XmlNode(byte[] data, int offset) {
        super(data, offset);

        // line number follows the 8-byte chunk header
        lineNumber = readInt(getOffset() + 8);
    }

    @Override
    public String describe() {
        return super.describe() + ", lineNo #" + lineNumber;
    }
}
