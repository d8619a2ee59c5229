package com.lanretro.starmobile.common.utils.xmlparser;

import com.lanretro.starmobile.common.StarLog;

/**
 * Structure an attribute of Element
 */
public class Attribute {
    private String name;        // attribute name
    private int resId;          // resource Id
    private String value;

    /**
     * Constructor
     *
     * @param data android binary manifest info
     * @param attrOffset the offset of the attribute in manifest.xml
     * @param stringPool the string pool of AndroidManifest.xml
     * @param resourceMap the resource map of AndroidManifest.xml
     */
    public Attribute(byte[] data, int attrOffset, StringPool stringPool, ResourceMap resourceMap) {
        // Each attribute takes 20 bytes: ns at +0, name at +4, raw value at +8, typed-value size,
        // res0 and data type at +12, and data at +16. The little-endian int read at +12 has the
        // data-type byte as its highest byte.
        final int attrNameStrRef = ByteReader.readInt(data, attrOffset + 4);
        final int attrRawValueRef = ByteReader.readInt(data, attrOffset + 8);
        final int attrResId = ByteReader.readInt(data, attrOffset + 12);
        final int parsedValue = ByteReader.readInt(data, attrOffset + 16);

        StarLog.verbose(", attrNameStrRef == 0x"
                + Integer.toHexString(attrNameStrRef) + ", attrRawValueRef == 0x"
                + Integer.toHexString(attrRawValueRef) + ", attrResId = 0x"
                + Integer.toHexString(attrResId) + ", parsedValue = 0x"
                + Integer.toHexString(parsedValue));

        // Looks up the id by the name's string index. An index past the map yields the index
        // itself.
        resId = resourceMap.getResourceId(attrNameStrRef);
        name = stringPool.getString(attrNameStrRef);
        name += "(0x" + Integer.toHexString(resId) + ")";

        final String attrValue;

        value = "";
        // A raw value of -1 (0xffffffff) means there is no raw string, so the typed value is used.
        if (attrRawValueRef != -1) {
            value = stringPool.getString(attrRawValueRef); // plain text attribute value
        } else {
            // A data type with no ResValueDataType constant throws IllegalArgumentException.
            final ResValueDataType type = ResValueDataType.valueOf(ByteReader.highByte(attrResId));
            StarLog.verbose("type is " + type.toString() + "(0x" + Integer.toHexString(type.getValue())
                            + "), paredValue is 0x" + Integer.toHexString(parsedValue));

            switch (type) {
                case TYPE_INT_BOOLEAN:
                    // Data 0 gives "false". Every other value gives "true".
                    attrValue = parsedValue != 0 ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
                    value = attrValue;
                    break;
                case TYPE_STRING:
                    attrValue = stringPool.getString(parsedValue);
                    value = attrValue;
                    break;
                case TYPE_REFERENCE:
                    // Kept as text, for example data 0x7f040001 gives "@0x7f040001". It is not
                    // resolved.
                    value = "@0x" + Integer.toHexString(parsedValue);
                    StarLog.verbose(
                        "this is a reference into another resource table, resid is of format 0xpptteeee: "
                            + value);
                    break;
                case TYPE_INT_DEC:    // falling through
                case TYPE_INT_HEX:
                    // Hex and decimal both become signed decimal text so that Integer.parseInt can
                    // read them. Example: 0x1f gives "31", and 0xffffffff gives "-1".
                    value = Integer.toString(parsedValue);
                    break;
                // value stays "", which ManifestParser skips.
                default:
                    StarLog.debug("ingored typed value, type " + type.toString()
                            + ", parsed value " + parsedValue);
                    break;
            }

            StarLog.verbose("attrResId is 0x"
                    + Integer.toHexString(attrResId) + ", type is "
                    + type.toString() + ", parsed attrValue is "
                    + value);
        }
    }

    /**
     * Return the android resource ID
     * @return the resource ID
     */
    public int getResId() {
        return resId;
    }

    /**
     * Return the value
     * @return the value
     */
    public String getValue() {
        return value;
    }
}
