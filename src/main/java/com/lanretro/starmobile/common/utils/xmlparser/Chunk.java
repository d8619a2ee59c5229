package com.lanretro.starmobile.common.utils.xmlparser;

/**
 * Structure BinXML trunk
 */
public interface Chunk {

    /**
     * Returns the start offset of the next chunk
     * @return the start offset of the next chunk
     */
    int getEnd();

    /**
     * Description of the chunk
     * @return description of the chunk
     */
    String describe();
}
