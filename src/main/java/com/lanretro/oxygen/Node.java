/*
 * Holds one datastore node locally: a normalized path, typed values keyed by name, child node
 * names, a modified time and new, dirty and deleted flags. A node is built either locally, through
 * the path constructor and the typed put methods, or from a server DataStoreV2.Node whose values
 * and child names are copied in. putValue marks the node dirty only when a value actually changes,
 * and toNodeList serializes nodes back into a NodeList for upload, leaving out the values of
 * deleted nodes. DSValue pairs each value with its protobuf type id and gives it value equality.
 */
package com.lanretro.oxygen;

import com.google.protobuf.ByteString;
import com.lanretro.oxygen.datastore.v2.messages.DataStoreV2;
import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The node object mirrors a node stored in the remote datastore
 */
public class Node {


    private String path = null;
    /**
     * True for nodes built locally; nodes read from the server or marked deleted have it false.
     */
    private boolean newNode = true;
    /**
     * Set by putValue on a real change, by setModified and by setNew(true); cleared only through
     * setDirty.
     */
    private boolean dirty = false;
    private boolean deleted = false;
    private long modified = 0L;
    private Set childNames = new HashSet();;
    /**
     * LinkedHashMap keeps insertion order, so buildValueList and toString emit values in the order
     * they were first put or read.
     */
    private Map values = new LinkedHashMap();;

    /**
     * A null path becomes "/".
     */
    public Node(String path) {
        this.path = normalizePath(path);
    }

    /**
     * The server path is kept as given, without normalizePath; the node starts neither new nor
     * dirty, so freshly read data does not count as a local change.
     */
    Node(DataStoreV2.Node node) {
        path = node.getPath();
        if (node.hasNodeModified()) {
            modified = node.getNodeModified();
        }
        if (node.hasDeleted()) {
            deleted = node.getDeleted();
        }
        newNode = false;
        dirty = false;
        readValues(node.getValuesList());
        readChildNodes(node.getChildNodesList());
    }

    /**
     * Make sure the path is valid
     */
    static String normalizePath(String path) {
        // Trailing slashes go first, then one pass turning "//" into "/", then an empty result
        // becomes the root; e.g. "a//b/" gives "a/b" and "///" gives "/".
        if (path == null) {
            path = "/";
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        path = path.replace("//", "/");
        if (path.length() == 0) {
            path = "/";
        }
        return path;
    }

    /**
     * Each stored DSValue becomes a protobuf Value, with the setter chosen by its type; TID_NIL
     * and any other type yield a typed value with no data.
     */
    private List buildValueList() {
        List result = new ArrayList();
        for (Object entry1 : values.entrySet()) {
            Map.Entry entry = (Map.Entry) entry1;
            DataStoreV2.Value.Builder value = DataStoreV2.Value.newBuilder();
            value.setName((String) entry.getKey());
            switch (((DSValue) entry.getValue()).type) {

                case TID_BOOL:
                    value.setType(DataStoreV2.Value.DataTypeID.TID_BOOL);
                    value
                            .setDataBool(((DSValue) entry.getValue())
                                    .asBool());
                    break;

                case TID_STRING:
                    value.setType(DataStoreV2.Value.DataTypeID.TID_STRING);
                    // A null string is logged together with the node path and key, and no string
                    // data is set for it.
                    if (entry.getValue() == null
                            || ((DSValue) entry.getValue()).asString() == null) {
                        SymLog.w(
                                "Node",
                                String.format("Node is null: %s, key: %s",
                                        new Object[]{getPath(),
                                                entry.getKey()}));
                    } else {
                        value.setDataString(((DSValue) entry.getValue()).asString());
                    }
                    break;

                case TID_UINT32:
                    value.setType(DataStoreV2.Value.DataTypeID.TID_UINT32);
                    value
                            .setDataUint32(((DSValue) entry.getValue())
                                    .asUint32());
                    break;

                case TID_UINT64:
                    value.setType(DataStoreV2.Value.DataTypeID.TID_UINT64);
                    value
                            .setDataUint64(((DSValue) entry.getValue())
                                    .asUint64());
                    break;

                case TID_TIMESTAMP:
                    value.setType(DataStoreV2.Value.DataTypeID.TID_TIMESTAMP);
                    value.setDataTimestamp(((DSValue) entry.getValue())
                            .asTimestamp());
                    break;

                case TID_BINARY:
                    value.setType(DataStoreV2.Value.DataTypeID.TID_BINARY);
                    value
                            .setDataBinary(((DSValue) entry.getValue())
                                    .asBinary());
                    break;

                case TID_NIL:
                default:
                    value.setType(DataStoreV2.Value.DataTypeID.TID_NIL);
                    break;
            }
            result.add(value.build());
        }

        return result;
    }

    private void readChildNodes(List children) {
        DataStoreV2.ChildNodeMeta current;
        // Names are added in the loop's update clause, after each next(); duplicates collapse
        // because childNames is a set.
        for (Iterator iterator = children.iterator(); iterator.hasNext(); childNames
                .add(current.getNodeName())) {
            current = (DataStoreV2.ChildNodeMeta) iterator.next();
        }

    }

    private void readValues(List valuesList) {
        DSValue value;
        // Each protobuf Value is wrapped in a DSValue under its name, and a later value with the
        // same name replaces an earlier one; bools arrive as integers, so any non-zero maps to
        // true.
        for (Iterator iterator = valuesList.iterator(); iterator.hasNext(); ) {
            DataStoreV2.Value v = (DataStoreV2.Value) iterator.next();
            value = new DSValue();
            value.type = v.getType();
            switch (v.getType()) {
                case TID_NIL:
                    value.value = null;
                    break;

                case TID_BOOL:
                    value.value = v.getDataBool() != 0;
                    break;

                case TID_STRING:
                    value.value = v.getDataString();
                    break;

                case TID_UINT32:
                    value.value = v.getDataUint32();
                    break;

                case TID_UINT64:
                    value.value = v.getDataUint64();
                    break;

                case TID_TIMESTAMP:
                    value.value = v.getDataTimestamp();
                    break;

                case TID_BINARY:
                    value.value = v.getDataBinary();
                    break;

                // An unsupported type is logged and still stored, keeping its type with a null
                // value.
                default:
                    SymLog.e("Node", "Property type " + v.getType() + " is not supported");
                    break;
            }
            values.put(v.getName(), value);
        }

    }

    /**
     * A missing key gives null; a present key of another type throws rather than converting, e.g.
     * getString on a TID_BOOL value.
     */
    private Object getValue(String key, DataStoreV2.Value.DataTypeID type) {
        if (values.containsKey(key)) {
            DSValue value = (DSValue) values.get(key);
            if (value.type != type) {
                throw new RuntimeException("Type mismatch expecting " + type);
            } else {
                return value.value;
            }
        } else {
            return null;
        }
    }

    private void putValue(String key, DataStoreV2.Value.DataTypeID type,
            Object value) {
        // Once dirty, values are overwritten without comparison; while clean, the node turns dirty
        // only if the key is new or its type or content differs, so re-putting a value read from
        // the server keeps it clean.
        DSValue val = new DSValue(type, value);
        if (dirty) {
            values.put(key, val);
            return;
        }
        DSValue existingValue = (DSValue) values.get(key);
        if (existingValue == null || !existingValue.equals(val)) {
            values.put(key, val);
            dirty = true;
        }
    }

    /**
     * Only the path, the deleted flag and, for live nodes, the values are serialized; child names
     * and the modified time are not sent.
     */
    public static DataStoreV2.NodeList toNodeList(Collection nodes) {
        DataStoreV2.NodeList.Builder nodeList = DataStoreV2.NodeList
                .newBuilder();
        for (Iterator iterator = nodes.iterator(); iterator.hasNext(); ) {
            Node node1 = (Node) iterator.next();
            DataStoreV2.Node.Builder node = DataStoreV2.Node.newBuilder();
            node.setPath(node1.path);
            node.setDeleted(node1.deleted);
            if (!node1.deleted) {
                node.addAllValues(node1.buildValueList());
            }
            nodeList.addNodes(node.build());
        }

        return nodeList.build();
    }

    @Override
    public String toString() {
        // Produces [path{modified}(item;item;...)], where values come first, then "Child node -
        // name" entries, each followed by ";".
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(path);
        builder.append("{").append(modified).append("}");
        builder.append("(");
        for (Iterator iterator = buildValueList().iterator(); iterator
                .hasNext(); builder.append(";")) {
            DataStoreV2.Value value = (DataStoreV2.Value) iterator.next();
            builder.append(value.toString());
        }

        for (Iterator iterator1 = childNames.iterator(); iterator1.hasNext(); builder
                .append(";")) {
            String childName = (String) iterator1.next();
            builder.append("Child node - ");
            builder.append(childName);
        }

        builder.append(")");
        builder.append("]");
        return builder.toString();
    }

    /**
     * Sets a string in this node.
     *
     * @param key the key of the data value
     * @param value the data value to store
     * @return this instance for chaining
     */
    public Node putString(String key, String value) {
        putValue(key, DataStoreV2.Value.DataTypeID.TID_STRING, value);
        return this;
    }

    long getModified() {
        return modified;
    }

    /**
     * Returns the path of this node.
     *
     * @return the path of this node
     */
    public String getPath() {
        return path;
    }

    /**
     * Gets a string from this node.
     *
     * @param key the key of the data value
     * @param defaultValue the value to return when the given key does not
     *            exist
     * @return the stored value or the default value
     */
    public String getString(String key, String defaultValue) {
        String value = (String) getValue(key,
                DataStoreV2.Value.DataTypeID.TID_STRING);
        // A missing key and a stored null string both yield defaultValue.
        return value != null ? value : defaultValue;
    }

    boolean isDirty() {
        return dirty;
    }

    boolean isNew() {
        return newNode;
    }

    /**
     * Merges non-existing values from node
     *
     * @param node the node to take the values from
     * @return true if at least one value added, false otherwise
     */
    boolean mergeValues(Node node) {
        // Keys already present keep their local value; only absent keys are copied in, and the
        // dirty flag is left unchanged.
        Map.Entry entry;
        boolean result = false;
        for (Iterator iterator = node.getValueEntries().iterator(); iterator
                .hasNext(); ) {
            entry = (Map.Entry) iterator.next();
            if (!values.containsKey(entry.getKey())) {
                values.put((String) entry.getKey(), (DSValue) entry.getValue());
                result = true;
            }
        }

        return result;
    }

    /**
     * Sets a binary value in this node.
     *
     * @param key the key of the data value
     * @param value the data value to store
     * @return this instance for chaining
     */
    public Node putBinary(String key, byte value[]) {
        // ByteString.copyFrom copies the array, so later changes to the caller's bytes do not
        // reach the node.
        putValue(key, DataStoreV2.Value.DataTypeID.TID_BINARY,
                ByteString.copyFrom(value));
        return this;
    }

    /**
     * Sets a boolean value in this node.
     *
     * @param key the key of the data value
     * @param value the data value to store
     * @return this instance for chaining
     */
    public Node putBoolean(String key, Boolean value) {
        putValue(key, DataStoreV2.Value.DataTypeID.TID_BOOL, value);
        return this;
    }

    /**
     * Unlike setDeleted, this also clears the new flag; neither one marks the node dirty.
     */
    Node markDeleted() {
        deleted = true;
        newNode = false;
        return this;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Sets a timestamp in this node.
     *
     * @param key the key of the data value
     * @param value the data value to store
     * @return this instance for chaining
     */
    public Node putTimestamp(String key, long value) {
        putValue(key, DataStoreV2.Value.DataTypeID.TID_TIMESTAMP,
                Long.valueOf(value));
        return this;
    }

    void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Returns the collection of child node names.
     *
     * @return the collection of child node names of this node
     */
    public Collection getChildNames() {
        return childNames;
    }

    /**
     * Sets a 32-bit unsigned int in this node.
     *
     * @param key the key of the data value
     * @param value the data value to store
     * @return this instance for chaining
     */
    public Node putUint32(String key, Integer value) {
        putValue(key, DataStoreV2.Value.DataTypeID.TID_UINT32, value);
        return this;
    }

    /**
     * Sets a 64-bit unsigned int in this node.
     *
     * @param key the key of the data value
     * @param value the data value to store
     * @return this instance for chaining
     */
    public Node putUint64(String key, Long value) {
        putValue(key, DataStoreV2.Value.DataTypeID.TID_UINT64, value);
        return this;
    }

    /**
     * Returns the live entry set of the values map rather than a copy.
     */
    public Set<Map.Entry<String, DSValue>> getValueEntries() {
        return (Set<Map.Entry<String, DSValue>>) values.entrySet();
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Any change of the modified time marks the node dirty.
     */
    void setModified(long modified) {
        this.modified = modified;
        setDirty(true);
    }

    /**
     * setNew(false) leaves the dirty flag as it was.
     */
    void setNew(boolean isNew) {
        newNode = isNew;
        if (isNew) {
            setDirty(true);
        }
    }


    /**
     * The as* accessors cast the stored object and throw ClassCastException if it holds a
     * different class; asBool returns 1 or 0 because the protobuf field takes an integer.
     */
    static class DSValue {

        public DataStoreV2.Value.DataTypeID type;
        public Object value;
        public DSValue() {
        }

        public DSValue(DataStoreV2.Value.DataTypeID type, Object value2) {
            this.type = type;
            this.value = value2;
        }

        public long asUint64() {
            return ((Long) value).longValue();
        }

        public ByteString asBinary() {
            return (ByteString) value;
        }

        public int asBool() {
            return !((Boolean) value).booleanValue() ? 0 : 1;
        }

        public String asString() {
            return (String) value;
        }

        public long asTimestamp() {
            return ((Long) value).longValue();
        }

        public int asUint32() {
            return ((Integer) value).intValue();
        }

        /**
         * Equal only when type and value both match, two null values counting as equal; ByteString
         * compares by content, so equal bytes count as unchanged in putValue.
         */
        @Override
        public boolean equals(Object other) {
            if (other == null) {
                return false;
            }
            if (this == other) {
                return true;
            }
            if (other instanceof DSValue) {
                DSValue v = (DSValue) other;
                return type == v.type
                        && (value == null ? v.value == null : value.equals(v.value));
            } else {
                return false;
            }
        }

        /**
         * XOR of the type and value hashes, or the type hash alone for a null value, which keeps
         * it consistent with equals.
         */
        @Override
        public int hashCode() {
            if (value != null) {
                int check = type.hashCode();
                check ^= value.hashCode();
                return check;
            } else {
                return type.hashCode();
            }
        }
    }

}
