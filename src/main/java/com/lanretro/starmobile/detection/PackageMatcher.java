/*
 * Compiles malware definition rules into lookup tables and later matches Android package data
 * against them. Each rule passes through parseProperty, which checks it and gives it an integer id
 * from one shared counter; identical rules reuse their id, and each match sets that id in a
 * caller's IntBitSet. finalizePropertyPairs must run once after all rules are parsed: it builds
 * the two string tries and indexes file rules by id, and parsing after it throws. The match and
 * scan methods then test hashes, labels, integer constraints and strings from classes.dex or
 * resources.arsc against these tables.
 */
package com.lanretro.starmobile.detection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.ApkException;
import com.lanretro.starmobile.common.utils.ByteArrayKey;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.common.utils.PackageProperties;
import com.lanretro.starmobile.common.utils.ApkArchive;
import com.lanretro.starmobile.common.utils.ArchiveEntry;
import com.lanretro.starmobile.definitionsfiles.PackageProperty;
import com.lanretro.starmobile.definitionsfiles.PropertyOperator;
import com.lanretro.starmobile.definitionsfiles.WildcardToRegex;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf;
import com.lanretro.starmobile.stapler.StaplerException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.zip.ZipException;

public final class PackageMatcher implements PropertyPairConverter {
    /**
     * Shared id counter for every property kind, so distinct rules of any kind never get the same
     * id and all of them can share one result bit set.
     */
    int nextId = 0;
    /**
     * Exact-value tables map a rule value to its id; a repeated value returns the stored id
     * instead of taking a new one.
     */
    final Map<String, Integer> packageNameIds = new HashMap<>();
    private final Map<String, Integer> applicationNameIds = new HashMap<>();
    private final Map<ByteArrayKey, Integer> sfSha2Ids = new HashMap<>();
    private final Map<ByteArrayKey, Integer> certPubKeyIds = new HashMap<>();
    private final Map<String, Integer> manifestSha1Ids = new HashMap<>();
    final Map<String, Integer> permissionIds = new HashMap<>();
    final Map<Long, Integer> iconCrcIds = new HashMap<>();
    final Map<String, Integer> iconManifestSha1Ids = new HashMap<>();
    final Map<String, Integer> iconManifestSha2Ids = new HashMap<>();
    private boolean finalized = false;
    /**
     * Holds file rules only while parsing; finalizePropertyPairs moves each entry into fileById
     * and then drops this map.
     */
    private Map<FileContentRule, Integer> fileIds = new HashMap<>();
    SparseArray<FileContentRule> fileById = null;

    /**
     * Byte-string trie that collects FULL_STRING and PREFIX_STRING rules while parsing;
     * finalization compiles it into fullStringMatcher, which dex scanning reads, and sets the
     * builder to null.
     */
    private MutableTrie<TrieValue> fullStringBuilder = new MutableTrie<>();
    private CompiledTrie<TrieValue> fullStringMatcher = null;

    /**
     * Same arrangement as the dex string trie, for RES_FULL_STRING and RES_PREFIX_STRING rules,
     * read by scanArscStrings.
     */
    private MutableTrie<TrieValue> resFullStringBuilder = new MutableTrie<>();
    private CompiledTrie<TrieValue> resFullStringMatcher = null;

    /**
     * Wildcard rules are keyed by their generated regex, so two wildcards that give the same regex
     * share one id and one compiled NamePattern.
     */
    private final Map<String, Integer> packageNamePatternIds = new HashMap<>();
    final List<NamePattern> packageNamePatterns = new ArrayList<>();
    private final Map<String, Integer> applicationNamePatternIds = new HashMap<>();
    private final List<NamePattern> applicationNamePatterns = new ArrayList<>();
    private final Map<String, Integer> versionNamePatternIds = new HashMap<>();
    final List<NamePattern> versionNamePatterns = new ArrayList<>();

    /**
     * Integer and version constraints are keyed by operator and value; matching walks every entry,
     * so each distinct constraint costs one comparison per package.
     */
    final Map<OperatorValuePair, Integer> versionCodeConstraints = new HashMap<>();
    final Map<VersionConstraint, Integer> versionNameConstraints = new HashMap<>();
    final Map<OperatorValuePair, Integer> activityCountConstraints = new HashMap<>();
    final Map<OperatorValuePair, Integer> receiverCountConstraints = new HashMap<>();
    final Map<OperatorValuePair, Integer> serviceCountConstraints = new HashMap<>();

    /**
     * Reads the rule's int32 value and operator, rejects a rule without an int32 value, and
     * returns the id of that operator and value pair in the given table.
     */
    private int parseIntConstraint(MalwareDefsProtobuf.Rule definition, PackageProperty prop,
            Map<OperatorValuePair, Integer> constraints) throws StaplerException {
        if (!definition.hasIntValue()) {
            throw new StaplerException("Package property pair " + prop + " missing int32 value",
                    2);
        }
        PropertyOperator operator = toOperator(definition.getOperator());
        OperatorValuePair op = new OperatorValuePair(operator, definition.getIntValue());
        return idFor(constraints, op);
    }

    /**
     * Picks exact or pattern matching for a name rule: when WildcardToRegex gives no regex, the
     * raw string becomes an exact key; otherwise the regex is compiled and stored as a pattern.
     */
    private int parseStringId(MalwareDefsProtobuf.Rule definition, Map<String, Integer> exactIds,
            Map<String, Integer> patternIds, List<NamePattern> patterns, String instanceName)
            throws StaplerException {
        String patternString = definition.getStringValue();
        String regex = WildcardToRegex.toRegex(patternString);
        if (regex == null) {
            return idFor(exactIds, patternString);
        }
        return addNamePattern(patternIds, patterns, regex, instanceName, patternString);
    }

    /**
     * Returns the existing id for a key or takes the next counter value. Example: with nextId at
     * 7, a new key gets 7 and nextId becomes 8, and a later call with an equal key returns 7
     * without moving the counter.
     */
    private <T> int idFor(Map<T, Integer> map, T key) {
        Integer id = map.get(key);
        if (id != null) {
            return id;
        }
        id = nextId++;
        map.put(key, id);
        return id;
    }

    /**
     * The id is reserved and the regex recorded in patternIds before compiling; if compilation
     * throws, the StaplerException carries both the regex and the wildcard it came from.
     */
    private int addNamePattern(Map<String, Integer> patternIds, List<NamePattern> patterns,
            String regex, String type, String pattern) throws StaplerException {
        Integer id = patternIds.get(regex);
        if (id != null) {
            return id;
        }
        id = nextId++;
        patternIds.put(regex, id);
        try {
            Pattern p = Pattern.compile(regex);
            patterns.add(new NamePattern(p, id));
        } catch (PatternSyntaxException e) {
            throw new StaplerException("Created invalid regex \"" + regex + "\" from " + type
                    +  " name pattern \"" + pattern + "\"", e, 2);
        }
        return id;
    }

    /**
     * Gives a byte string its exact-match id in the trie. A node may already exist because the
     * same bytes were added as a prefix rule; a separate fullId is then added to that node, so one
     * byte string can carry both a full id and a prefix id. Empty values are rejected.
     */
    private int fullStringId(byte[] value, MutableTrie<TrieValue> builder) throws StaplerException {
        if (value.length <= 0) {
            throw new StaplerException("Empty full string value.",
                    2);
        }
        TrieValue mutablePrefixValue = builder.get(value);
        if (mutablePrefixValue != null) {
            if (mutablePrefixValue.fullId == null) {
                mutablePrefixValue.fullId = nextId++;
            }
            return mutablePrefixValue.fullId;
        }
        int id = nextId++;
        mutablePrefixValue = new TrieValue();
        mutablePrefixValue.fullId = id;
        builder.put(value, mutablePrefixValue);
        return id;
    }

    /**
     * Mirror of fullStringId that fills the node's prefixId slot instead; an existing node that
     * already has a fullId keeps it and gains a distinct prefix id.
     */
    private int prefixStringId(byte[] value, MutableTrie<TrieValue> builder)
            throws StaplerException {
        if (value.length <= 0) {
            throw new StaplerException("Empty prefix string value.",
                    2);
        }
        TrieValue mutablePrefixValue = builder.get(value);
        if (mutablePrefixValue != null) {
            if (mutablePrefixValue.prefixId == null) {
                mutablePrefixValue.prefixId = nextId++;
            }
            return mutablePrefixValue.prefixId;
        }

        int id = nextId++;
        mutablePrefixValue = new TrieValue();
        mutablePrefixValue.prefixId = id;
        builder.put(value, mutablePrefixValue);
        return id;
    }

    /**
     * Checks one rule by its property, stores its value in the matching table and wraps the
     * resulting id in a condition, carrying the rule's extra value when present. Throws
     * IllegalStateException once finalizePropertyPairs has run, since the builders and file map
     * are gone by then.
     */
    private ConditionProperty<PackageProperty> parsePropertyPair(
            MalwareDefsProtobuf.Rule definition) throws StaplerException {
        if (finalized){
            throw new IllegalStateException("addPackagePropertyPair called after " +
                    "finalizePropertyPairs");
        }
        PackageProperty prop;
        try {
            // An unknown property name makes valueOf throw IllegalArgumentException, rethrown as a
            // StaplerException.
            prop = PackageProperty.valueOf(definition.getProperty());
        } catch (IllegalArgumentException e) {
            throw new StaplerException("Invalid property pair value in definitions", e,
                    2);
        }
        int id;
        switch (prop) {
            // Set of unique strings:
            case PACKAGE_NAME:
                // Exact names may only use equality or inequality; the true flag makes
                // checkStringPresent enforce that.
                checkStringPresent(prop, definition, true);
                id = parseStringId(definition, packageNameIds, packageNamePatternIds,
                        packageNamePatterns, "package");
                break;
            case APPLICATION_NAME:
                checkStringPresent(prop, definition, true);
                id = parseStringId(definition, applicationNameIds, applicationNamePatternIds,
                        applicationNamePatterns, "application");
                break;
            case VERSION_NAME: {
                // False leaves the operator unchecked here, since numeric versions may use
                // ordering operators; the branch below decides which operators are allowed.
                checkStringPresent(prop, definition, false);
                String versionString = definition.getStringValue();
                String regex = WildcardToRegex.toRegex(versionString);
                if (regex == null) {
                    // Numeric versions allow any operator, other versions only (in)equality.
                    PropertyOperator operator = toOperator(definition.getOperator());
                    // A non-null result from parseVersion marks the version as numeric; that
                    // constraint keeps the parsed parts and no string, while a non-numeric version
                    // keeps the raw string and no parts.
                    List<Integer> versionParts = VersionConstraint.parseVersion(versionString);
                    VersionConstraint constraint;
                    if (versionParts != null) {
                        constraint = new VersionConstraint(operator, null, versionParts);
                    } else if (!operator.equals(PropertyOperator.EQUAL)
                            && !operator.equals(PropertyOperator.NOT_EQUAL)) {
                        constraint = null;
                    } else {
                        constraint = new VersionConstraint(operator, versionString, null);
                    }
                    // Reached only for a non-numeric version combined with an ordering operator
                    // such as GREATER_THAN.
                    if (constraint == null) {
                        throw new StaplerException("Invalid inequality operator used with "
                                + "non-numerical package version: " + operator + " "
                                + definition.getStringValue(), 2);
                    }
                    id = idFor(versionNameConstraints, constraint);
                    break;
                }
                // A wildcard version is matched as a regex; the rule's operator is neither checked
                // nor stored on this path.
                id = addNamePattern(versionNamePatternIds, versionNamePatterns, regex, "version",
                        versionString);
                break;
            }
            case MANIFEST_SHA1:
                checkStringPresent(prop, definition, true);
                id = idFor(manifestSha1Ids, definition.getStringValue());
                break;
            case ICON_MANIFEST_SHA1:
                checkStringPresent(prop, definition, true);
                id = idFor(iconManifestSha1Ids, definition.getStringValue());
                break;
            case ICON_MANIFEST_SHA2:
                checkStringPresent(prop, definition, true);
                id = idFor(iconManifestSha2Ids, definition.getStringValue());
                break;
            case PERMISSION:
                checkStringPresent(prop, definition, true);
                id = idFor(permissionIds, definition.getStringValue());
                break;
            // Set of unique SHA-2 or hashes
            case SF_SHA2:
                // SHA-2 rules must hold exactly 32 bytes and are keyed by ByteArrayKey, so arrays
                // with the same contents map to one id.
                checkSha2Size(prop, definition);
                id = idFor(sfSha2Ids, new ByteArrayKey(definition.getBytesValue().getData()));
                break;
            case CERT_PUB_KEY_SHA2:
                checkSha2Size(prop, definition);
                id = idFor(certPubKeyIds, new ByteArrayKey(definition.getBytesValue().getData()));
                break;
            case FULL_STRING:
                checkBytesPresent(prop, definition);
                id = fullStringId(definition.getBytesValue().getData(), fullStringBuilder);
                break;
            case PREFIX_STRING:
                checkBytesPresent(prop, definition);
                // Prefix rules go into the same trie as full strings, so one pass over the dex
                // strings tests both kinds.
                id = prefixStringId(definition.getBytesValue().getData(), fullStringBuilder);
                break;
            // Set of integral constraints
            case ICON_CRC:
                // ICON_CRC reads the int64 field, unlike the other integral properties, and only
                // accepts equality or inequality.
                if (!definition.hasInt64Value()) {
                    throw new StaplerException("Package property pair " + prop +
                            " missing int64 value",
                            2);
                }
                checkEqualityOperator(prop, definition);
                id = idFor(iconCrcIds, definition.getInt64Value());
                break;
            case VERSION_CODE:
                id = parseIntConstraint(definition, prop, versionCodeConstraints);
                break;
            case ACTIVITY_COUNT:
                id = parseIntConstraint(definition, prop, activityCountConstraints);
                break;
            case RECEIVER_COUNT:
                id = parseIntConstraint(definition, prop, receiverCountConstraints);
                break;
            case SERVICE_COUNT:
                id = parseIntConstraint(definition, prop, serviceCountConstraints);
                break;
            // Complex
            case HAS_FILE:
                // The presence check looks at the file value, but the rule is built from the
                // rule's hash; rules the map treats as equal share one id through fileIds.
                if (!definition.hasFileValue()) {
                    throw new StaplerException("Package property pair " + prop +
                            " missing string value",
                            2);
                }
                checkEqualityOperator(prop, definition);
                MalwareDefsProtobuf.Hash hash = definition.getHash();
                FileContentRule rule = new FileContentRule(hash);
                Integer fileId = fileIds.get(rule);
                if (fileId == null) {
                    fileId = nextId++;
                    fileIds.put(rule, fileId);
                }
                id = fileId;
                break;
            // Resources
            case RES_FULL_STRING:
                checkBytesPresent(prop, definition);
                id = fullStringId(definition.getBytesValue().getData(), resFullStringBuilder);
                break;
            case RES_PREFIX_STRING:
                checkBytesPresent(prop, definition);
                id = prefixStringId(definition.getBytesValue().getData(), resFullStringBuilder);
                break;
            default:
                throw new StaplerException("Unexpected PackageProperty value: " + prop,
                        2);
        }
        if (definition.hasExtraValue()) {
            return new PackagePropertyCondition(prop, id, definition.getExtraValue());
        }
        return new PackagePropertyCondition(prop, id);
    }

    /**
     * Converts the numeric operator code; an unknown code becomes a StaplerException, so a bad
     * operator fails like any other definition error.
     */
    private static PropertyOperator toOperator(int i) throws StaplerException {
        try {
            return PropertyOperator.valueOf(i);
        } catch (IllegalArgumentException e) {
            throw new StaplerException("Invalid property operator value in definitions", e,
                    2);
        }
    }

    /**
     * Trims characters that Character.isSpaceChar accepts, which includes no-break spaces but not
     * tabs or newlines, unlike String.trim. An empty or all-space input gives an empty string, and
     * null stays null. Example: "  App " keeps indices 2 to 4 and returns "App".
     */
    private static String trimWhitespace(CharSequence csq) {
        if (csq == null) {
            return null;
        }
        int strLen = csq.length() - 1;
        int startIdx = 0;
        while (startIdx < csq.length() &&
                Character.isSpaceChar(csq.charAt(startIdx))) {
            startIdx++;
        }
        while (strLen > startIdx &&
                Character.isSpaceChar(csq.charAt(strLen))) {
            strLen--;
        }
        return csq.subSequence(startIdx, strLen + 1).toString();
    }

    /**
     * Tests one integer against every stored constraint and sets the id of each one that holds, so
     * several can match at once. Example: with input 5, GREATER_THAN 3 and LESS_THAN 10 both set
     * their ids, while EQUAL 4 does not.
     */
    static void matchIntConstraints(int input, IntBitSet result,
            Map<OperatorValuePair, Integer> constraints) {
        for (Map.Entry<OperatorValuePair, Integer> entry : constraints.entrySet()) {
            OperatorValuePair op = entry.getKey();
            boolean matched;
            switch (op.operator) {
                case EQUAL:
                    matched = input == op.value;
                    break;
                case NOT_EQUAL:
                    matched = input != op.value;
                    break;
                case GREATER_THAN:
                    matched = input > op.value;
                    break;
                case GREATER_OR_EQUAL:
                    matched = input >= op.value;
                    break;
                case LESS_THAN:
                    matched = input < op.value;
                    break;
                case LESS_OR_EQUAL:
                    matched = input <= op.value;
                    break;
                default:
                    throw new IllegalArgumentException(
                            "Unknown integral expression operator: " + op.operator);
            }
            if (matched) {
                result.set(entry.getValue());
            }
        }
    }

    /**
     * Looks up the app label in the root locale, then the current locale, then every available
     * locale, and stops at the first label that hits an exact or pattern application-name rule.
     * Because labels are localized, a rule written for one translation can still match.
     */
    private boolean matchAppLabels(PackageInfo pkgInfo, Context context,
            IntBitSet result) {
        String label;
        boolean exactMatch = false;
        boolean patternMatch = false;

        Resources appResources = null;
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = pkgInfo.applicationInfo;

        try {
            // Loads the package's own resources when it has a source path; otherwise, or when the
            // package is not found, the caller context's resources are used.
            if (appInfo.sourceDir != null || appInfo.publicSourceDir != null) {
                appResources = pm.getResourcesForApplication(appInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Fall back to the context's resources below.
        }
        if (appResources == null) {
            appResources = context.getResources();
        }
        DisplayMetrics metrics = appResources.getDisplayMetrics();
        Configuration originalConfig = appResources.getConfiguration();
        // Works on a copy of the configuration so the original locale stays at hand for restoring
        // after each lookup.
        Configuration config = new Configuration(originalConfig);
        Locale origLocale = originalConfig.locale;

        List<Locale> locales = new ArrayList<>();
        // Root locale first gives the default label, then the device locale; locales can repeat in
        // this list, which only costs an extra lookup.
        locales.add(Locale.ROOT);
        locales.add(origLocale);
        locales.addAll(Arrays.asList(Locale.getAvailableLocales()));

        for (Locale locale : locales) {
            config.locale = locale;
            try {
                appResources.updateConfiguration(config, metrics);
                // getText returns a CharSequence that may carry styling; trimming turns it into a
                // plain String before it is compared with the rule tables.
                label = trimWhitespace(appResources.getText(appInfo.labelRes));
            } catch (Resources.NotFoundException e) {
                // Move on to the next locale.
                continue;
            } finally {
                // Recover the original locale regardless of success or failure.
                config.locale = origLocale;
                appResources.updateConfiguration(config, metrics);
            }
            if (label == null) {
                continue;
            }
            // Both tables are checked, so one label can set the ids of several rules before the
            // loop stops.
            exactMatch = matchExactId(applicationNameIds, label, result);
            patternMatch =  matchNamePatterns(label, applicationNamePatterns, result);
            if (exactMatch || patternMatch) {
                break;
            }
        }
        return exactMatch || patternMatch;
    }

    /**
     * Runs every pattern against the whole string with matches(), not find(), and sets each
     * matching pattern's id instead of stopping at the first hit.
     */
    static boolean matchNamePatterns(String s, List<NamePattern> patterns, IntBitSet result) {
        boolean matched = false;
        for (NamePattern pat : patterns) {
            if (pat.pattern.matcher(s).matches()) {
                matched = true;
                result.set(pat.groupId);
            }
        }
        return matched;
    }

    /**
     * A null key counts as no match and never reaches the map.
     */
    static <T> boolean matchExactId(Map<T, Integer> exactIds, T key, IntBitSet result) {
        if (key == null) {
            return false;
        }
        Integer id = exactIds.get(key);
        if (id != null) {
            result.set(id);
            return true;
        }
        return false;
    }

    /**
     * Rejects a bytes rule with no data, then requires an equality or inequality operator.
     */
    private static void checkBytesPresent(PackageProperty prop, MalwareDefsProtobuf.Rule definition)
            throws StaplerException {
        if (!definition.hasBytesValue() || definition.getBytesValue() == null ||
                definition.getBytesValue().getData() == null) {
            throw new StaplerException("Package property pair" + prop + " missing bytes values",
                    2);
        }
        checkEqualityOperator(prop, definition);
    }

    /**
     * Compares raw operator codes, so an unknown code is rejected here as well without going
     * through toOperator.
     */
    private static void checkEqualityOperator(PackageProperty prop,
            MalwareDefsProtobuf.Rule definition) throws StaplerException {
        int operator = definition.getOperator();
        if ((operator != PropertyOperator.EQUAL.getValue()) &&
                (operator != PropertyOperator.NOT_EQUAL.getValue())) {
            throw new StaplerException("Invalid operator in " + prop + " property pair: " + operator
                    + ". Only equality and inequality are supported.",
                    2);
        }
    }

    /**
     * stringEquality adds the equality-only operator check to the presence check.
     */
    private static void checkStringPresent(PackageProperty prop,
            MalwareDefsProtobuf.Rule definition, boolean stringEquality) throws StaplerException {
        if (!definition.hasStringValue()) {
            throw new StaplerException("Package property pair " + prop +
                    " missing string value",
                    2);
        }
        if (stringEquality) {
            checkEqualityOperator(prop, definition);
        }
    }

    /**
     * 32 bytes is the length of a SHA-256 digest.
     */
    private static void checkSha2Size(PackageProperty prop, MalwareDefsProtobuf.Rule definition)
            throws StaplerException {
        checkBytesPresent(prop, definition);
        int size = definition.getBytesValue().getDataSize();
        if (size != 32) {
            throw new StaplerException("Invalid bytes size in " + prop +
                    " property pair.  " + "Expected 32, got " + size,
                    2);
        }
    }

    /**
     * Streams the strings of classes.dex through a visitor backed by the compiled dex trie, which
     * sets ids in result as strings hit. Missing entries and read failures are reported as
     * ScanException, which leaves valid false; an IllegalStateException is logged and leaves both
     * flags false. The trie exists only after finalizePropertyPairs, so that must run first.
     */
    public final ScanResult scanDexStrings(ApkArchive zipFile, IntBitSet result)
            throws StaplerException {
        boolean matched = false;
        boolean valid = false;
        StringScanVisitor visitor = new StringScanVisitor(fullStringMatcher, result);
        try {
            ArchiveEntry dexEntry = zipFile.getEntry("classes.dex");
            if (dexEntry == null) {
                throw new ScanException("ZipFile missing classes.dex entry");
            }

            InputStream input;
            try {
                input = zipFile.openStream(dexEntry);
                if (input == null) {
                    throw new ScanException("Classes.dex zip entry is invalid or corrupt");
                }
            } catch (ZipException e) {
                throw new ScanException("IOException while reading dex file, " +
                "assuming zip is corrupt/encrypted", e);
            } catch (IOException e) {
                throw new StaplerException("IO Exception opening zip input stream", e,
                        4);
            }
            try {
                DexParser.parse(input, visitor);
            } catch (IOException e) {
                throw new ScanException("IOException while reading dex file, " +
                "assuming zip is corrupt/encrypted", e);
            } finally {
                // Closed in finally so the stream is released whether parsing returns or throws.
                FileUtils.closeQuietly((Closeable) input);
            }
            // Flags are copied only after a full parse; any earlier exception keeps their false
            // defaults.
            matched = visitor.matched;
            valid = visitor.valid;
        } catch (ScanException e) {
            valid = false;
        } catch (IllegalStateException e) {
            StarLog.infoWithThrowable("Exception reading string from %s", e, zipFile.getPath());
        }
        return new ScanResult(matched, valid);
    }

    /**
     * Walks the string pool of resources.arsc by hand and feeds each string, as UTF-8 bytes,
     * through a visitor backed by the compiled resource trie. Only the chunk right after the table
     * header is read, and the stream only moves forward. Error handling follows scanDexStrings:
     * read failures give an invalid result and an IllegalStateException is logged.
     */
    public final ScanResult scanArscStrings(ApkArchive zipFile, IntBitSet result)
            throws StaplerException {
        boolean matched = false;
        boolean valid = false;
        StringScanVisitor visitor = new StringScanVisitor(resFullStringMatcher, result);
        try {
            ArchiveEntry arscEntry = zipFile.getEntry("resources.arsc");
            if (arscEntry == null) {
                throw new ScanException("ZipFile missing resources.arsc entry");
            }

            InputStream input = null;
            try {
                input = zipFile.openStream(arscEntry);
                ArscParser.ArscCursor cursor = new ArscParser.ArscCursor(input);
                // The entry's size is the bound passed to checkValue for each count and offset
                // read below.
                long size = arscEntry.getSize();

                // Parse the ResTable_header struct.
                ArscParser.checkValue(cursor.readShort(), 2);
                cursor.position += 10;  // headerSize + size + packageCount

                // Absolute stream position where the chunk after the table header starts; string
                // locations are computed from this position plus stringsStart.
                long packageTypeStart = cursor.base + cursor.position;

                // Parse the first ResChunk_header.
                ArscParser.checkValue(cursor.readShort(), 1);
                cursor.position += 6;  // headerSize + resChunkSize
                // Remaining string pool header fields in file order are string count, style count,
                // flags, strings start and styles start; the two style values are skipped.
                int stringCount = cursor.readInt();
                cursor.position += 4;  // styleCount
                int flags = cursor.readInt();
                long stringsStart = (long) cursor.readInt();
                cursor.position += 4;  // stylesStart

                ArscParser.checkValue(stringCount, size);
                ArscParser.checkValue(stringsStart, size);
                boolean utf8 = (flags & 0x100) > 0;  // UTF8_FLAG

                // The offset table follows the header directly; each entry is the byte offset of
                // one string from the start of the string data.
                int[] offsets = ArscParser.newIntArray(stringCount);
                for (int j = 0; j < stringCount; j++) {
                    int offset = cursor.readInt();
                    ArscParser.checkValue(offset, size);
                    offsets[j] = offset;
                }

                // Sorting lets the cursor move only forward through the stream; strings are then
                // visited in offset order, so j in the warning below counts sorted positions, not
                // original indices.
                Arrays.sort(offsets);
                for (int j = 0; j < stringCount; j++) {
                    long offset;
                    // Example: a chunk starting at stream byte 12, with stringsStart 400 and
                    // offset 36, places the string at byte 448.
                    offset = stringsStart + packageTypeStart + offsets[j];
                    ArscParser.checkValue(offset, size);

                    boolean matches = true;
                    // A duplicate offset, or one inside a string already read, lands behind the
                    // cursor and is skipped because the stream cannot rewind.
                    if (offset < cursor.base + cursor.position) {
                        StarLog.warn("String #%d: Skipping a resource string because it would " +
                                "require us to seek backwards...", j);
                        continue;
                    }
                    cursor.position = (int) (offset - cursor.base);
                    // Clears the visitor's per-string state so each string is matched from its
                    // first byte.
                    visitor.reset();
                    if (utf8) {
                        // UTF-16 and UTF-8 lengths
                        cursor.skipLength();
                        cursor.skipLength();

                        // Reads bytes up to the zero terminator, refilling the buffer whenever the
                        // cursor reaches its limit, and stops the string as soon as the visitor
                        // rejects a byte.
                        int utf8Length = 0;
                        while (true) {
                            while (cursor.position >= cursor.limit) {
                                cursor.fill();
                            }
                            byte b = cursor.buffer[cursor.position++];
                            if (b == 0) {
                                break;
                            }
                            utf8Length++;
                            // A lead byte with its top four bits set starts a four-byte sequence,
                            // and such strings are not matched.
                            if ((b & 0xF0) == 0xF0 ||
                                    !visitor.accept(b)) {
                                matches = false;
                                break;
                            }
                        }
                        // An empty string never emits.
                        if (utf8Length <= 0) {
                            matches = false;
                        }
                    } else {
                        // UTF-16 length, a second unit follows when the high bit is set
                        if ((cursor.readShort() & 0xFFFF & 0x8000) != 0) {
                            cursor.readShort();
                        }
                        // Convert each UTF-16 unit to UTF-8 bytes and feed them to the visitor.
                        int strlen = 0;
                        // Each unit is two little-endian bytes that may be split across buffer
                        // refills, so each byte gets its own fill check.
                        while (true) {
                            while (cursor.position >= cursor.limit) {
                                cursor.fill();
                            }
                            int unit = cursor.buffer[cursor.position++] & 0xFF;
                            while (cursor.position >= cursor.limit) {
                                cursor.fill();
                            }
                            unit |= ((cursor.buffer[cursor.position++] & 0xFF)) << 8;
                            unit &= 0xFFFF;
                            if (unit == 0) {
                                break;
                            }
                            strlen++;
                            byte utf16H;
                            byte utf16M;
                            byte utf16L;
                            // Only the one- to three-byte UTF-8 forms are produced, and surrogate
                            // units are encoded one at a time as three bytes. Example: unit 0x00E9
                            // gives C3 A9, and unit 0x20AC gives E2 82 AC.
                            if (unit >= 0 && unit <= 0x007f) {
                                // 0000 0000 ... 0111 1111 -> 0xxxxxxx
                                utf16H = (byte) (unit & 0x7F);
                                utf16M = 0;
                                utf16L = 0;
                            } else if (unit >= 0x0080 && unit <= 0x07ff) {
                                // 0000 1000 0000 ... 0111 ... 1111 //110xxxxx 10xxxxxx
                                utf16H = (byte) (((unit >> 6) & 0x1F) | 0xC0);
                                utf16M = (byte) ((unit & 0x3f) | 0x80);
                                utf16L = 0;
                            } else if (unit >= 0x0800 && unit <= 0xffff) {
                                // 0000 1000 ... 1111 1111          -> 1110xxxx 10xxxxxx 10xxxxxx
                                utf16H = (byte) (((unit >> 12) & 0x0F) | 0xE0);
                                utf16L = (byte) ((unit & 0x3f) | 0x80);
                                utf16M = (byte) (((unit >> 6) & 0x3f) | 0x80);
                            } else {
                                matches = false;
                                break;
                            }
                            // utf16M is nonzero only for the multi-byte forms because its 0x80
                            // continuation bit is always set, and utf16L likewise only for
                            // three-byte forms; an ASCII byte is fed alone.
                            if (utf16H != 0) {
                                matches = utf16M != 0 ?
                                        visitor.accept(utf16H) && visitor.accept(utf16M) &&
                                                (utf16L == 0 || visitor.accept(utf16L)) :
                                        visitor.accept(utf16H);
                                if (!matches) {
                                    break;
                                }
                            }
                        }
                        // An empty UTF-16 string never emits.
                        if (strlen <= 0) {
                            matches = false;
                        }
                    }
                    // emit runs only when the whole string was fed without the visitor rejecting a
                    // byte.
                    if (matches) {
                        visitor.emit();
                    }
                }
            } catch (IOException e) {
                throw new ScanException("IOException while reading arsc file, " +
                        "assuming zip is corrupt/encrypted", e);
            } finally {
                FileUtils.closeQuietly((Closeable) input);
            }

            matched = visitor.matched;
            valid = visitor.valid;
        } catch (ScanException e) {
            valid = false;
        } catch (IllegalStateException e) {
            StarLog.infoWithThrowable("Exception reading string from %s", e, zipFile.getPath());
        }
        return new ScanResult(matched, valid);
    }

    /**
     * Pairs a compiled regex with the id shared by every rule whose wildcard produced that regex.
     */
    static final class NamePattern {
        final Pattern pattern;
        final int groupId;

        public NamePattern(Pattern pattern, int groupId) {
            this.pattern = pattern;
            this.groupId = groupId;
        }
    }

    /**
     * Entry point for one rule; the cast expects a protobuf Rule, and any other object throws
     * ClassCastException.
     */
    @Override
    public final ConditionProperty<PackageProperty> parseProperty(Object definition)
            throws StaplerException {
        return parsePropertyPair((MalwareDefsProtobuf.Rule) definition);
    }

    /**
     * @param definitionBlock Definition block to read
     * @return Block's signatures to parse
     */
    @Override
    public final List<MalwareDefsProtobuf.Rule> toPropertyPairs(
            MalwareDefsProtobuf.DefinitionBlock definitionBlock) {
        return definitionBlock.getSignatureList();
    }

    /**
     * Freezes the rule set: compiles both tries, drops their builders and moves file rules into a
     * SparseArray keyed by id. A second call throws IllegalStateException, and parsePropertyPair
     * refuses new rules afterwards.
     */
    public final void finalizePropertyPairs() {
        if (finalized) {
            throw new IllegalStateException("finalizePropertyPairs called more than once");
        }
        fullStringMatcher = fullStringBuilder.build();
        fullStringBuilder = null;
        resFullStringMatcher = resFullStringBuilder.build();
        resFullStringBuilder = null;
        fileById = new SparseArray<>();
        for (Iterator<Map.Entry<FileContentRule, Integer>> itr =
                    fileIds.entrySet().iterator(); itr.hasNext(); ) {
            Map.Entry<FileContentRule, Integer> entry = itr.next();
            // Each entry is removed while it is copied, so the old map empties as the SparseArray
            // fills.
            itr.remove();
            fileById.put(entry.getValue(), entry.getKey());
        }
        fileIds = null;
        finalized = true;
    }

    /**
     * Matches application labels only when the scan context's manageSpaceFlag property is true;
     * the package is then looked up on the device, and a package that is not installed returns
     * false without matching.
     */
    public final boolean matchInstalledPackage(ApkScanContext apkScanContext, Context context,
            IntBitSet result) throws ApkException {
        boolean patternMatch = false;
        Boolean isManageSpace = apkScanContext.getProperty(PackageProperties.manageSpaceFlag);
        if (!isManageSpace) {
            return patternMatch;
        }
        PackageInfo packageInfo;
        try {
            String packageName = apkScanContext.getProperty(PackageProperties.packageName);
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0/* no flags */);
        } catch (PackageManager.NameNotFoundException e) {
            return patternMatch;
        }
        if (packageInfo != null && packageInfo.applicationInfo != null) {
            patternMatch = matchAppLabels(packageInfo, context, result);
        }
        return patternMatch;
    }

    /**
     * Tests every hash without stopping at the first hit, so all matching rule ids get set;
     * returns true if any matched.
     */
    public final boolean matchSfSha2Hashes(List<byte[]> sfSha2Hashes, IntBitSet result) {
        boolean matched = false;
        for (byte[] sfHash : sfSha2Hashes) {
            matched |= matchExactId(sfSha2Ids, new ByteArrayKey(sfHash), result);
        }
        return matched;
    }

    /**
     * Manifest SHA-1 values are compared as strings exactly as the rules store them, so case and
     * formatting must agree with the caller's list.
     */
    public final boolean matchManifestSha1s(List<String> manifestSha1s, IntBitSet result){
        boolean matched = false;
        for (String mfSha1 : manifestSha1s){
            matched |= matchExactId(manifestSha1Ids, mfSha1, result);
        }
        return  matched;
    }

    /**
     * Each key hash is wrapped in ByteArrayKey so it matches CERT_PUB_KEY_SHA2 rules by content,
     * not by array identity.
     */
    public final boolean matchCertPubKeys(List<byte[]> certPubKeysSha2, IntBitSet result) {
        boolean matched = false;
        for (byte[] cpk : certPubKeysSha2) {
            matched |= matchExactId(certPubKeyIds, new ByteArrayKey(cpk), result);
        }
        return matched;
    }

    /**
     * matched and valid hold the visitor's flags after a completed parse and stay false when the
     * scan ended early.
     */
    public static final class ScanResult {
        private final boolean matched;
        private final boolean valid;

        private ScanResult(boolean matched, boolean valid) {
            this.matched = matched;
            this.valid = valid;
        }
    }
}
