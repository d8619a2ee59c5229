package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.common.utils.ApkArchive;
import com.lanretro.starmobile.common.utils.ArchiveEntry;
import com.lanretro.starmobile.definitionsfiles.HasFileContentProperty;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf;
import com.lanretro.starmobile.stapler.StaplerException;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class FileContentRule implements PropertyPairConverter {
    /**
     * Matches a '*' not preceded by a backslash. A backslash-star is a literal star.
     */
    private final static Pattern WILDCARD_PATTERN = Pattern.compile("(?<!\\\\)\\*");

    /* File characteristics; a value of -1 or null means the characteristic is not checked */
    long minSize = -1;
    String fileName = null;
    String signature = null;
    long maxSize = -1;
    long modifiedTime = -1;
    String pathPattern = null;
    long exactSize = -1;
    private Condition contentRule = null;

    boolean noWildcard = true;
    String pathPrefix = null;
    String pathSuffix = null;

    /* Cached hash code */
    private Integer cachedHash = null;

    /* Byte sequences referenced by the content rule, mapped to their ids. */
    private Map<MalwareDefsProtobuf.FileDigest, Integer> sequenceIndex;
    private long maxContentLength = Long.MAX_VALUE;

    /**
     * Constructs a FileContentRule based on the data in the Hash object passed in.
     * @param hash The Hash object to use to construct this FileContentRule.
     * @throws StaplerException If the content rule cannot be parsed.
     */
    public FileContentRule(MalwareDefsProtobuf.Hash hash) throws StaplerException {
        if (hash.hasSize()) {
            minSize = hash.getSize();
        }
        if (hash.hasSource()) {
            fileName = hash.getSource();
        }
        if (hash.hasDescription()) {
            signature = hash.getDescription();
        }
        if (hash.hasLevel()) {
            maxSize = hash.getLevel();
        }
        if (hash.hasTimestamp()) {
            modifiedTime = hash.getTimestamp();
        }
        if (hash.hasName()) {
            pathPattern = hash.getName();
            String[] parts = WILDCARD_PATTERN.split(pathPattern, 2);
            if (parts.length == 2) {
                noWildcard = false;
                pathPrefix = unescapeWildcard(parts[0]);
                pathSuffix = unescapeWildcard(parts[1]);
                // Prefix and suffix replace the exact pattern. hasPathPattern and RuleMatcher rely
                // on exactly one of the two forms being set.
                pathPattern = null;
            } else {
                pathPattern = unescapeWildcard(pathPattern);
            }
        }
        if (hash.hasRevision()) {
            exactSize = hash.getRevision();
        }
        if (hash.hasDetails()) {
            // Must exist before parseDefinition, which calls back into parse and fills this map.
            sequenceIndex = new HashMap<MalwareDefsProtobuf.FileDigest, Integer>();
            contentRule = ThreatDefinitionParser.parseDefinition(hash.getDetails(), this);
        }
    }

    /**
     * Parse definition property pair into ConditionProperty
     *
     * @param ruleRecord          A {@link MalwareDefsProtobuf.DefinitionRecord} property pair
     * @return                    A {@link ConditionProperty}
     */
    private ConditionProperty<HasFileContentProperty> parseContentProperty(
            MalwareDefsProtobuf.DefinitionRecord ruleRecord) throws StaplerException {
        HasFileContentProperty propType;
        try {
            propType = HasFileContentProperty.valueOf(ruleRecord.getSequence());
        } catch (IllegalArgumentException ex) {
            throw new StaplerException("Invalid property pair value in definitions", ex, 2);
        }

        if (!ruleRecord.hasDigest()) {
            throw new StaplerException("Missing byte sequence.", 2);
        }

        MalwareDefsProtobuf.FileDigest digest = ruleRecord.getDigest();
        // 4096 is the ByteSequenceMatcher buffer size. A longer sequence could never fit in one
        // buffer.
        if (digest.getHash().getBytes().length > 4096) {
            throw new StaplerException("Byte sequence too long.", 2);
        }
        // Keeps the smallest start offset of all sequences. The matcher starts reading there.
        maxContentLength = Math.min(digest.getTimestamp(), maxContentLength);
        // Ids follow insertion order, from 0 to n-1, and are the keys the matcher reports results
        // under.
        int id = sequenceIndex.size();
        sequenceIndex.put(digest, id);
        return new HasFileContentCondition(propType, id);
    }

    private static String unescapeWildcard(String str) {
        return (str != null) ? str.replace("\\*", "*") : null;
    }

    private static boolean equalsNullable(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return true;
        }
        if (str1 == null || str2 == null) {
            return false;
        }
        return str1.equals(str2);
    }

    private static int hashOf(Object value) {
        return (value == null) ? 0 : value.hashCode();
    }

    /**
     * Parse greyware module property pair into {@link ConditionProperty}.
     *
     * @param greywarePair        A definition property pair, which is
     *                            predetermined to be {@link MalwareDefsProtobuf.DefinitionRecord}.
     * @return                    A {@link ConditionProperty}
     */
    @Override
    public final ConditionProperty parse(Object greywarePair) throws StaplerException {
        return parseContentProperty((MalwareDefsProtobuf.DefinitionRecord) greywarePair);
    }

    @Override
    public final List<MalwareDefsProtobuf.DefinitionRecord> toPropertyPairs(
            MalwareDefsProtobuf.DefinitionBlock def) {
        return def.getPatternList();
    }

    /**
     * @return True if has file content rule.
     */
    public boolean hasContentRule() {
        return contentRule != null;
    }

    /**
     * Determine if an archive entry meets the requirements.
     *
     * @param archive  A reader positioned to gain access to the archive file.
     * @param entry    The particular archive entry to evaluate.
     * @return         True if a match is found, otherwise false.
     * @throws StaplerException If the entry cannot be read.
     */
    public boolean matches(ApkArchive archive, ArchiveEntry entry)
            throws StaplerException {
        if (!hasContentRule()) {
            return false;
        }
        InputStream in = null;
        BufferedInputStream bufIn = null;

        try {
            in = archive.openStream(entry);
            bufIn = new BufferedInputStream(in);
            boolean matched = contentRule.matches(
                    new ByteSequenceMatcher(sequenceIndex, bufIn, maxContentLength));
            StarLog.d("%s, matched? %b", entry.getName(), matched);
            return matched;
        } catch (IOException ex) {
            // Read failures are rethrown with code 4.
            throw new StaplerException(ex, 4);
        } finally {
            // The buffered wrapper is closed before the stream it wraps.
            FileUtils.closeQuietly((Closeable) bufIn);
            FileUtils.closeQuietly((Closeable) in);
        }
    }

    public boolean hasPathPattern() {
        return pathPattern != null || pathPrefix != null && pathSuffix != null;
    }

    /**
     * FileContentRule objects are considered equal if all their members are equal and
     * neither of them has a content rule.
     *
     * @param other  The other object to compare to.
     * @return True if this object is equal to the other object.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FileContentRule)) {
            return false;
        }
        // This identity check is the only way a rule with a content rule can equal another,
        // because the final clause requires both content rules to be null.
        if (other == this) {
            return true;
        }
        FileContentRule o = (FileContentRule) other;
        return o.noWildcard == noWildcard
                && o.minSize == minSize
                && o.exactSize == exactSize
                && o.modifiedTime == modifiedTime
                && o.maxSize == maxSize
                && equalsNullable(o.pathPattern, pathPattern)
                && equalsNullable(o.pathPrefix, pathPrefix)
                && equalsNullable(o.pathSuffix, pathSuffix)
                && equalsNullable(o.fileName, fileName)
                && equalsNullable(o.signature, signature)
                && (o.contentRule == null && contentRule == null);
    }

    /**
     * @return Returns a hashcode based on the members of this object with values are included in the
     * <code> equals </code> method.
     */
    @Override
    public int hashCode() {
        // The hash is computed once. The fields it reads must not change after construction.
        if (cachedHash != null) {
            return cachedHash;
        }
        int result = 1;
        result = 31 * result + hashOf(noWildcard);
        result = 31 * result + hashOf(minSize);
        result = 31 * result + hashOf(exactSize);
        result = 31 * result + hashOf(modifiedTime);
        result = 31 * result + hashOf(maxSize);
        result = 31 * result + hashOf(pathPattern);
        result = 31 * result + hashOf(pathPrefix);
        result = 31 * result + hashOf(pathSuffix);
        result = 31 * result + hashOf(fileName);
        result = 31 * result + hashOf(signature);
        // Equal objects both have a null content rule here, so this term stays 0 for them and is
        // consistent with equals.
        result = 31 * result + hashOf(contentRule);
        cachedHash = result;
        return cachedHash;
    }
}
