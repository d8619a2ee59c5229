package com.lanretro.starmobile.common.utils.xmlparser;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.FileUtils;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

/**
 * Binary android manifest parser.
 *
 * [AndroidManifest.xml file format]
 *   +---------------------------------+
 *   |      RES_XML_TYPE header        |                 << field name = value or notes (length in bytes) >>
 *   +---------------------------------+                 type = 0x0003 (2) // android.util.ResourceTypes.h
 *   |  RES_STRING_POOL_TYPE header    |                 header size = 0x0008 (2) // 8b for this chunk type
 *   |    include all manifest strings |                 total size = 0x map file size (4b) // file size
 *   +---------------------------------+
 *   |   RES_XML_RESOURCE_MAP_TYPE     |                 type = 0x0180 (2)
 *   |    header and mapped resources  |                 header size = 0x0008 (2) // 8b for this chunk type
 *   +---------------------------------+                 total size = 0x0054 (4b) // resource map chunk size
 *   |    START_NAMESPACE_TYPE         |                 type = 0x0100 (2)
 *   |                                 |                 header size = 0x0010 (2) // usually 0x0010
 *   |                                 |                 total size = 0x---- (4b) // whole chunk size
 *   +---------------------------------+                 ----------------------------------
 *   |    START_ELEMENT_TYPE           |                 type = 0x0102 (2)
 *   |                                 |                 header size = 0x0010 (2) // 16b for this
 *   |                                 |                 total size = 0x0030 (4b) // total chunk size
 *   |                                 |                 line number (4b)
 *   |                                 |                 content body offset (4b) // content start offset relative to this chunk start
 *   |                                 |                 attrExt.ns = 0xffffffff (4b) // required field
 *   |                                 |                 attrExt.name = 0x----- (4b) // element tag name
 *   |                                 |                 attrExt.attrStart = 0x0014 (2)
 *   |                                 |                 attrExt.attrSize = 0x0014 (2)
 *   |                                 |                 attrExt.attrCount = 0x000a (2)// count of attributes of this element, each attribute has 20 bytes length
 *   |                                 |                 attrExt ignoredAttrs = 0x---- (6b) // not used
 *   |                                 |                 [List of attributes for this tag] // as defined in android/util/ResourceTypes.h ResXMLTree_attrExt struct
 *   |                                 |                 Follows attributes list, the attributeHeader is defined
 *   |                                 |                 attributeHeader ns = 0x0x---- (4b) // uinsgined int, name space string reference
 *   |                                 |                 attributeHeader name = 0x0x---- (4b) // uinsgined int, attribute name string reference
 *   |                                 |                 attributeHeader rawValue = 0x0x---- (4b) // uinsgined int, attribute value - string reference
 *   |                                 |                 typedvalue size = 0x 0008 (2)
 *   |                                 |                 typedvalue res0 = 0x0x00 (1)
 *   |                                 |                 typedvalue data type = 0x--- (1) // unsigned char type of the data
 *   |                                 |                 typedvalue data = 0x---- (4b)
 *   |                                 |                 ...
 *   |                                 |                 next attribute...
 *   +---------------------------------+
 *   |    END_ELEMENT                  |                 type = 0x0103 (2)
 *   |                                 |                 header size = 0x0010 (2) // 16b for this chunk
 *   |                                 |                 total size = 0x0x---- (4b) // total bytes for this chunk
 */
public class ManifestParser {
    /**
     * 512 KiB, that is 524288 bytes. It is compared with the size the caller passes in, before any
     * byte is read. A size of exactly 524288 is accepted.
     */
    private static final long MAX_MANIFEST_SIZE = 1024 * 512;

    private int versionCode;
    private int minSdkVersion;
    private boolean versionCodeFound;
    private boolean minSdkFound;

    private final Set<String> actions;  // Action
    private final Set<String> requestedPermissions;  // uses-permission
    private final Set<String> declaredPermissions;  // permission
    private final Set<String> activities;     // Activity
    private final Set<String> providers;      // Provider
    private final Set<String> receivers;      // Receiver
    private final Set<String> requestedFeatures; // uses-feature
    private final Set<String> services;       // Service

    private StringPool stringPool;
    private ResourceMap resourceMap;

    /**
     * Parses binary AndroidManifest.xml
     * @param input android manifest info
     * @param inputSize input size
     * @throws IOException Failed to read from input
     * @throws ManifestException Failed to parse AndroidManifest.xml
     */
    public ManifestParser(InputStream input, long inputSize)
            throws IOException, ManifestException {

        versionCodeFound = false;
        minSdkFound = false;
        versionCode = 0;
        minSdkVersion = 0;

        if (MAX_MANIFEST_SIZE < inputSize) {
            throw new ManifestException("AndroidManifest.xml is too big (size = " + inputSize + " bytes).");
        }

        actions = new HashSet<String>();
        requestedPermissions = new HashSet<String>();
        declaredPermissions = new HashSet<String>();
        activities = new HashSet<String>();
        providers = new HashSet<String>();
        receivers = new HashSet<String>();
        requestedFeatures = new HashSet<String>();
        services = new HashSet<String>();

        ByteArrayOutputStream fullBinTree = null;
        byte[] buffer = null;

        try {
            // The whole stream is held in memory because every chunk is located by an absolute
            // offset into one byte array.
            fullBinTree = new ByteArrayOutputStream(1024);
            buffer = new byte[512];
            int read;
            while ((read = input.read(buffer)) != -1) {
                fullBinTree.write(buffer, 0, read);
            }
            // The read buffer is replaced by the full content, and every later offset refers to
            // this array.
            buffer = fullBinTree.toByteArray();

            parseXmlTree(buffer);
            StarLog.verbose(
                "Parsed from AndroidManifest.xml:\n" +
                "    versionCode = " + versionCode + "\n" +
                "    minSdkVersion = " + minSdkVersion + "\n" +
                "    actions = " + actions + " (size = " + actions.size() + ")\n" +
                "    requestedPermissions = " + requestedPermissions + " (size = " + requestedPermissions.size() + ")\n" +
                "    declaredPermissions = " + declaredPermissions + " (size = " + declaredPermissions.size() + ")\n" +
                "    activities = " + activities + " (size = " + activities.size() + ")\n" +
                "    providers = " + providers + " (size = " + providers.size() + ")\n" +
                "    receivers = " + receivers + " (size = " + receivers.size() + ")\n" +
                "    requestedFeatures = " + requestedFeatures + " (size = " + requestedFeatures.size() + ")\n" +
                "    services = " + services + " (size = " + services.size() + ")\n");
        } catch (RuntimeException e) {
            // Any runtime failure while parsing is reported as ManifestException with the byte
            // count. This covers an unknown chunk type, a read past the array, a bad string index
            // and a non-numeric versionCode. An IOException from reading passes through unwrapped.
            throw new ManifestException(
                "Failed to parse AndroidManifest.xml (size = "
                + (fullBinTree != null ? fullBinTree.size() : 0)
                + " bytes).", e);
        } finally {
            FileUtils.closeQuietly((Closeable) fullBinTree);
        }
    }


    /**
     * Finds the start position of xml tree chunk
     * @param raw binary xml content
     * @return the start offset of the first namespace or element chunk
     */
    private int skipToXmlStart(byte[] raw) {
        // Starts after the 8-byte RES_XML_TYPE header. The loop ends only on a namespace or
        // element start chunk. If there is none, reading runs past the array and throws.
        int offset = 8; // size of XmlTree header
        do {
            final int type = ByteReader.readUnsignedShort(raw, offset);
            final ChunkType chunkType = ChunkType.valueOf(type);

            switch (chunkType) {
                // Element and Attribute read names through stringPool and resourceMap. If either
                // chunk does not come before the first element, its field stays null and element
                // parsing throws.
                case RES_STRING_POOL_TYPE:
                    stringPool = new StringPool(raw, offset);
                    offset = stringPool.getEnd();
                    StarLog.verbose(stringPool.describe());
                    break;
                case RES_XML_RESOURCE_MAP_TYPE:
                    resourceMap = new ResourceMap(raw, offset);
                    offset = resourceMap.getEnd();
                    StarLog.verbose(resourceMap.describe());
                    break;
                case RES_XML_START_NAMESPACE_TYPE:
                case RES_XML_START_ELEMENT_TYPE:
                    return offset;
                // Only types known to ChunkType reach this branch, because valueOf throws on
                // others. BaseChunk rejects sizes under 8, so the offset always moves forward.
                default:
                    UnknownChunk unknownChunk = new UnknownChunk(raw, offset);
                    offset = unknownChunk.getEnd();
                    StarLog.verbose(
                        "parseTillResXmlFirstChunk ignored: " + unknownChunk.describe());
                    break;
            }
        } while (true);
    }

    /**
     * Parses the attributes of an xml element to
     * retrieve the AndroidManifest information.
     * Missing info will be 0 or empty Set.
     *
     * @param element {@link Element} element whose attributes are parsed
     * @param parentName name of the element's parent
     */
    private void parseElementAttributes(Element element, String parentName) {
        final String elementName = element.getName();

        for (Attribute attr : element.getAttributes()) {
            final String value = attr.getValue();
            final int resId = attr.getResId();
            // Attribute never returns null, but its value is "" for typed values it does not
            // handle. Those values are skipped here.
            if (value == null || value.length() == 0) {
                continue;
            }

            // Attributes are matched by resource id, not by name text, so any namespace prefix has
            // no effect. versionCode is read only from the root manifest element, and the first
            // non-empty value wins.
            if (elementName.equals("manifest") && resId == 0x0101021b) {     // 0x0101021b => versionCode
                if (versionCodeFound) {
                    continue;
                }

                versionCodeFound = true;
                // The value must be decimal text. Typed integers arrive already converted. A
                // reference value such as "@0x1" throws NumberFormatException, which the
                // constructor wraps.
                versionCode = Integer.parseInt(value);
                StarLog.verbose("parsed versionCode = 0x" + Integer.toHexString(versionCode));
            } else if (parentName.equals("manifest")) {
                // minSdkVersion follows the same rule: only on uses-sdk directly under manifest,
                // and the first value wins.
                if (elementName.equals("uses-sdk") && resId == 0x0101020c) { // 0x0101020c => minSdkVersion
                    if (minSdkFound) {
                        continue;
                    }

                    minSdkFound = true;
                    minSdkVersion = Integer.parseInt(value);
                    StarLog.verbose("parsed minSdkVerion = 0x" + Integer.toHexString(minSdkVersion));
                } else if (elementName.equals("uses-permission") && resId == 0x01010003) { // 0x01010003 => name
                    requestedPermissions.add(value);
                    StarLog.verbose("parsed requested permission: " + value);
                } else if (elementName.equals("permission") && resId == 0x01010003) { // 0x01010003 => name
                    declaredPermissions.add(value);
                    StarLog.verbose("parsed declared permission: " + value);
                } else if (elementName.equals("uses-feature") && resId == 0x01010003) {  // 0x01010003 => name
                    requestedFeatures.add(value);
                    StarLog.verbose("parsed feature: " + value);
                }
            } else if (parentName.equals("application")) {
                if (elementName.equals("activity") && resId == 0x01010003) { // 0x01010003 => name
                    activities.add(value);
                    StarLog.verbose("parsed activity: " + value);
                } else if (elementName.equals("provider") && resId == 0x01010003) { // 0x01010003 => name
                    providers.add(value);
                    StarLog.verbose("parsed provider: " + value);
                } else if (elementName.equals("receiver") && resId == 0x01010003) { // 0x01010003 => name
                    receivers.add(value);
                    StarLog.verbose("parsed receiver: " + value);
                } else if (elementName.equals("service") && resId == 0x01010003) { // 0x01010003 => name
                    services.add(value);
                    StarLog.verbose("parsed service: " + value);
                }
            } else if (parentName.equals("intent-filter")) {
                // Actions are collected only under a whitelisted intent-filter, so an action
                // elsewhere is never seen here.
                if (elementName.equals("action") && resId == 0x01010003) { // 0x01010003 => name
                    StarLog.verbose("parsed action: " + value);
                    actions.add(value);
                }
            }
        }
    }

    /**
     * Parses all content of AndroidManifest.xml
     *
     * @param raw binary xml content
     */
    private void parseXmlTree (final byte[] raw) {
        StarLog.verbose("xml: Binary AndroidManifest.xml size is " + raw.length);

        // Holds one name per open chunk. Namespace chunks push a placeholder, so END_NAMESPACE
        // pops stay balanced and the root element sees the placeholder as its parent.
        final Stack<String> elementNameStack = new Stack<String>();
        int offset = skipToXmlStart(raw);
        // Stack depth of the outermost ignored element, or -1 when none is ignored. While it is
        // set, descendants are pushed as placeholders and never parsed.
        int ignoredElementIndex = -1;
        XmlNode node;
        ChunkType chunkType;
        int flag;

        // Each step advances by the chunk size, which is at least 8, so the loop ends.
        while (offset < raw.length) {
            flag = ByteReader.readUnsignedShort(raw, offset);
            chunkType = ChunkType.valueOf(flag);

            // Built for every chunk, so the chunk-size check runs before any type-specific
            // parsing.
            node = new XmlNode(raw, offset);
            StarLog.verbose("Parsing XML tree node, " + node.describe());

            switch (chunkType) {
                case RES_XML_START_NAMESPACE_TYPE:
                    elementNameStack.push("FakeElementNameForNamespaceChunk");

                    StarLog.verbose(
                        "xml: namespace name = FakeElementNameForNamespaceChunk");
                    break;
                case RES_XML_START_ELEMENT_TYPE:
                    if (ignoredElementIndex != -1) {
                        // Pushed so that the matching END_ELEMENT pop keeps the depth aligned with
                        // the tree.
                        elementNameStack.push("whatever_ignored_element_name"); // push for proper element stack
                        StarLog.verbose("xml: Ignored as still under an ignored element");
                        break;
                    }

                    Element element = new Element(raw, offset, stringPool, resourceMap);
                    // An empty stack means the root element has no namespace chunk around it. It
                    // is treated the same as an element under a namespace.
                    String parentName = elementNameStack.empty() ?
                            "FakeElementNameForNamespaceChunk" : elementNameStack.peek();

                    // Pushed before the whitelist check so that the END_ELEMENT pop matches even
                    // for an element that is ignored.
                    elementNameStack.push(element.getName());

                    String elementName = element.getName();
                    boolean succeed;
                    // Whitelist path: manifest, then its listed children, then application, then
                    // components, then intent-filter, then action. Anything else is ignored
                    // together with its whole subtree.
                    if (parentName.equals("FakeElementNameForNamespaceChunk")) {
                        succeed = elementName.equals("manifest");
                    } else if (parentName.equals("manifest")) {
                        succeed = elementName.equals("uses-permission")
                            || elementName.equals("permission")
                            || elementName.equals("uses-sdk")
                            || elementName.equals("uses-feature")
                            || elementName.equals("application");
                    } else if (parentName.equals("application")) {
                        succeed = elementName.equals("activity")
                            || elementName.equals("provider")
                            || elementName.equals("receiver")
                            || elementName.equals("service");
                    } else if (elementName.equals("intent-filter")) {
                        succeed = parentName.equals("activity")
                            || parentName.equals("receiver")
                            || parentName.equals("service");
                    } else if (parentName.equals("intent-filter")) {
                        succeed = elementName.equals("action");
                    } else {
                        succeed = false;
                    }

                    if (succeed) {
                        parseElementAttributes(element, parentName);
                    } else {
                        // Depth after the push. Example: an ignored element at depth 3 gets index
                        // 3, and its children push to depth 4 and deeper.
                        ignoredElementIndex = elementNameStack.size();

                        StarLog.verbose(
                            "xml: Ignored useless or imformat element: " + element.getName()
                                + " contained in " + parentName + ", ignored " +
                                "position is " + ignoredElementIndex);
                    }
                    break;
                case RES_XML_END_NAMESPACE_TYPE:
                    // Removes the placeholder pushed by the matching START_NAMESPACE.
                    elementNameStack.pop();

                    break;
                case RES_XML_END_ELEMENT_TYPE:
                    String name = elementNameStack.pop();
                    // With index 3, a child's end pops 4 to 3, and 3 > 3 is false. The ignored
                    // element's own end pops 3 to 2, and 3 > 2 resets the state.
                    if (ignoredElementIndex > elementNameStack.size()) {
                        // back to normal
                        StarLog.verbose("xml: done parsing ignored element, " +
                            "back to normal, " + name);

                        ignoredElementIndex = -1;
                    }
                    break;
                default:
                    // CDATA and other known types do not change the stack.
                    StarLog.verbose(
                        "xml: skipped current chunk " + Integer.toHexString(chunkType.getValue()));
            }

            offset = node.getEnd();
        }
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    public Set<String> getActions() {
        // Read-only views over the live sets, built fresh on each call. Callers cannot add or
        // remove entries.
        return Collections.unmodifiableSet(actions);
    }

    public Set<String> getRequestedPermissions() {
        return Collections.unmodifiableSet(requestedPermissions);
    }

    public Set<String> getDeclaredPermissions() {
        return Collections.unmodifiableSet(declaredPermissions);
    }

    public Set<String> getActivities() {
        return Collections.unmodifiableSet(activities);
    }

    public Set<String> getProviders() {
        return Collections.unmodifiableSet(providers);
    }

    public Set<String> getReceivers() {
        return Collections.unmodifiableSet(receivers);
    }

    public Set<String> getRequestedFeatures() {
        return Collections.unmodifiableSet(requestedFeatures);
    }

    public Set<String> getServices() {
        return Collections.unmodifiableSet(services);
    }
}
