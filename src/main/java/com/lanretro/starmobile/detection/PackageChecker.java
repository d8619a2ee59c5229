/*
 * Answers package rule property conditions for one scanned APK, acting as the ConditionContext
 * that the condition tree calls into. The first time a property kind is asked about, evaluate
 * finds every rule id of that kind that the package satisfies, using the PackageMatcher's tables
 * and the scan metadata, and sets those ids in matchSet. Later queries of the same kind only test
 * the bit for the condition's id. File presence rules are evaluated per id instead and memoised in
 * fileCache. A priority slot lets compound conditions record the default value of the first one
 * that matches.
 */
package com.lanretro.starmobile.detection;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.lanretro.starmobile.common.utils.ApkException;
import com.lanretro.starmobile.common.utils.PackageProperties;
import com.lanretro.starmobile.definitionsfiles.PackageProperty;
import com.lanretro.starmobile.definitionsfiles.PropertyOperator;
import com.lanretro.starmobile.stapler.StaplerException;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * A package checking context for evaluating conditions against packages.
 */
public final class PackageChecker implements ConditionContext {
    volatile boolean initialized;
    /**
     * Property kinds already scanned, keyed by the enum's getValue(). The capacity is four thirds
     * of the enum size plus one, so with 12 kinds it would be 17, and every kind then fits under
     * the 0.75 load factor without a rehash.
     */
    final HashSet<Integer> evaluatedProperties = new HashSet(((PackageProperty.values().length << 2) / 3) + 1, 0.75f);
    /**
     * This stays null until a matching compound condition stores its default, and AllOfCondition
     * and AnyOfCondition only write it while it is still null, so the first match wins.
     */
    Integer priority = null;
    private PackageMatcher store;
    /**
     * There is one bit per rule id, sized from the store's nextId, so ids are expected below that
     * value.
     */
    final IntBitSet matchSet;
    /**
     * This memoises HAS_FILE results per rule id, and it is the presence of a key, not its value,
     * that marks an id as evaluated.
     */
    SparseBooleanArray fileCache;
    private final Context context;
    ApkScanContext metadata;
    /**
     * This matches file rules against the same scan metadata and is shared by every HAS_FILE
     * query.
     */
    final RuleMatcher fileMatcher;

    /**
     * Constructs a new package checker.
     *
     * @param metadata
     *            Current package metadata to evaluate.
     * @param packageStore
     *            Package store containing the rules to use for evaluation.
     * @param context
     *            application's Context
     */
    public PackageChecker(ApkScanContext metadata, PackageMatcher packageStore, Context context) {
        this.store = packageStore;
        this.matchSet = new IntBitSet(packageStore.nextId);
        this.fileCache = new SparseBooleanArray();
        this.context = context;
        this.metadata = metadata;
        this.fileMatcher = new RuleMatcher(this.metadata);
    }

    @Override
    public final Integer getDefaultValue() {
        return this.priority;
    }

    @Override
    public final void setDefaultValue(Integer value) {
        this.priority = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> boolean evaluate(ConditionProperty<T> condition) throws StaplerException {
        ConditionProperty<PackageProperty> c = (ConditionProperty<PackageProperty>) condition;
        PackageProperty value = c.getValue();
        int id = c.getValueType();
        // Prefix and full string rules are answered by the same scan, so prefix kinds are mapped
        // to their full kind and share its evaluated flag, while the rule id read above stays the
        // same.
        if (value.equals(PackageProperty.PREFIX_STRING)) {
            value = PackageProperty.FULL_STRING;
        }
        if (value.equals(PackageProperty.RES_PREFIX_STRING)) {
            value = PackageProperty.RES_FULL_STRING;
        }
        // File presence rules skip matchSet: each id is looked up in fileById and matched only
        // once, and an id that has no rule is cached as false.
        if (value.equals(PackageProperty.HAS_FILE)) {
            if (this.fileCache.indexOfKey(id) < 0) {
                this.fileCache.put(id, this.store.fileById.get(id) != null &&
                                       this.fileMatcher.matchesRule(this.store.fileById.get(id)));
                return this.fileCache.get(id);
            }
            return this.fileCache.get(id);
        }

        // Each other kind is scanned only on its first query, and that scan sets the bits for all
        // rule ids of the kind at once, which is why the bit test at the end also holds for ids
        // not asked about before.
        if (!this.evaluatedProperties.contains(value.getValue())) {
            try {
                switch (value) {

                // Count kinds pass the size of a metadata name list to matchIntConstraints,
                // together with that kind's constraint table and matchSet.
                case RECEIVER_COUNT:
                    PackageMatcher.matchIntConstraints(this.metadata.get(PackageProperties.instrumentationNames).size(),
                            this.matchSet, this.store.receiverCountConstraints);
                    break;
                case SERVICE_COUNT:
                    PackageMatcher.matchIntConstraints(this.metadata.get(PackageProperties.usesLibraryNames).size(),
                            this.matchSet, this.store.serviceCountConstraints);
                    break;
                case ACTIVITY_COUNT:
                    PackageMatcher.matchIntConstraints(this.metadata.get(PackageProperties.receiverNames).size(),
                            this.matchSet, this.store.activityCountConstraints);
                    break;
                case VERSION_CODE:
                    PackageMatcher.matchIntConstraints(this.metadata.get(PackageProperties.versionCode).intValue(),
                            this.matchSet, this.store.versionCodeConstraints);
                    break;
                // The package name is looked up as an exact key in packageNameIds and is also
                // tried against the name patterns, so either kind of rule can set its bit.
                case PACKAGE_NAME:
                    String packageName = this.metadata.get(PackageProperties.packageName);
                    PackageMatcher.matchExactId(this.store.packageNameIds, packageName, this.matchSet);
                    PackageMatcher.matchNamePatterns(packageName, this.store.packageNamePatterns, this.matchSet);
                    break;
                case PERMISSION:
                    // Each name in the metadata list is looked up as an exact key in
                    // permissionIds.
                    for(String permission : this.metadata.get(PackageProperties.activityNames)) {
                        PackageMatcher.matchExactId(this.store.permissionIds, permission, this.matchSet);
                    }
                    break;
                case VERSION_NAME:
                    // A null version name sets no bits, yet the kind is still marked as evaluated
                    // below, so all of its conditions then answer false.
                    String versionName = this.metadata.get(PackageProperties.versionName);
                    if (versionName != null) {
                        // There is one ParsedVersion per scan, so the numeric split runs at most
                        // once however many constraints need it.
                        VersionConstraint.ParsedVersion parsed = new VersionConstraint.ParsedVersion(versionName);
                        for(Map.Entry<VersionConstraint, Integer> constraint : this.store.versionNameConstraints.entrySet()) {
                            VersionConstraint v = constraint.getKey();
                            boolean match;

                            // A constraint holding a literal name compares only strings: EQUAL
                            // matches on equality, and every other operator matches on inequality.
                            if (v.versionName != null) {
                                boolean equal = v.versionName.equals(parsed.version);
                                match = v.operator.equals(PropertyOperator.EQUAL) ? equal : !equal;
                            } else {
                                // partsParsed tells "not parsed yet" apart from "parsed to null",
                                // so an invalid name is not parsed again for each constraint.
                                if (!parsed.partsParsed) {
                                    parsed.parts = VersionConstraint.parseVersion(parsed.version);
                                    parsed.partsParsed = true;
                                }
                                List<Integer> parts = parsed.parts;
                                if (parts == null) {
                                    // Catch-all for invalid version names.  Only match !=, which will match
                                    // all versions.
                                    match = v.operator.equals(PropertyOperator.NOT_EQUAL);
                                } else {
                                    // Each operator pair computes one strict relation and negates
                                    // it for its partner, so the switch needs only one flag per
                                    // pair.
                                    boolean isGreater = false;
                                    boolean isLess = false;
                                    boolean isEqual = true;

                                    switch (v.operator) {
                                        case GREATER_THAN:
                                        case LESS_OR_EQUAL:
                                            // strictly greater than the constraint's version
                                            for (int i = 0, j = Math.max(parts.size(), v.versionParts.size()); i < j; i++) {
                                                int outcome = VersionConstraint.partAt(parts, i).compareTo(
                                                        VersionConstraint.partAt(v.versionParts, i));
                                                if (outcome > 0) {
                                                    isGreater = true;
                                                    break;
                                                } else if (outcome < 0) {
                                                    break;
                                                }
                                            }
                                            // LESS_OR_EQUAL is the negation of strictly greater,
                                            // so a version equal to the constraint matches
                                            // LESS_OR_EQUAL but not GREATER_THAN.
                                            match = v.operator.equals(PropertyOperator.LESS_OR_EQUAL) ? !isGreater : isGreater;
                                            break;
                                        case LESS_THAN:
                                        case GREATER_OR_EQUAL:
                                            // strictly less than the constraint's version
                                            for (int i = 0, j = Math.max(parts.size(), v.versionParts.size()); i < j; i++) {
                                                int outcome = VersionConstraint.partAt(parts, i).compareTo(
                                                        VersionConstraint.partAt(v.versionParts, i));
                                                if (outcome < 0) {
                                                    isLess = true;
                                                    break;
                                                } else if (outcome > 0) {
                                                    break;
                                                }
                                            }
                                            // GREATER_OR_EQUAL negates strictly less, mirroring
                                            // the pair above.
                                            match = v.operator.equals(PropertyOperator.GREATER_OR_EQUAL) ? !isLess : isLess;
                                            break;
                                        case EQUAL:
                                        case NOT_EQUAL:
                                            // Because of the zero padding, 1.2 equals 1.2.0, so
                                            // trailing zero parts never make two versions differ.
                                            for (int i = 0, j = Math.max(v.versionParts.size(), parts.size()); i < j; i++) {
                                                if (!VersionConstraint.partAt(v.versionParts, i).equals(
                                                        VersionConstraint.partAt(parts, i))) {
                                                    isEqual = false;
                                                    break;
                                                }
                                            }
                                            match = v.operator.equals(PropertyOperator.NOT_EQUAL) ? !isEqual : isEqual;
                                            break;
                                        default:
                                            // This exception is not caught here, so the kind is
                                            // left unmarked.
                                            throw new IllegalArgumentException("Unknown version name operator: " +
                                                    v.operator);
                                    }
                                }
                            }

                            if (match) {
                                // Each satisfied constraint sets the rule id it maps to in
                                // versionNameConstraints, and equal constraints share a single map
                                // key.
                                this.matchSet.set(constraint.getValue());
                            }
                        }

                        // Version name patterns are matched after the constraints, against the raw
                        // string rather than the parsed parts.
                        PackageMatcher.matchNamePatterns(versionName, this.store.versionNamePatterns, this.matchSet);
                    }
                    break;
                case SF_SHA2:
                    this.store.matchSfSha2Hashes(this.metadata.get(PackageProperties.certificates), this.matchSet);
                    break;
                case CERT_PUB_KEY_SHA2:
                    this.store.matchCertPubKeys(this.metadata.get(PackageProperties.signatureHashes), this.matchSet);
                    break;
                case MANIFEST_SHA1:
                    this.store.matchManifestSha1s(this.metadata.get(PackageProperties.archiveEntryNames), this.matchSet);
                    break;
                case FULL_STRING:
                    // Both full and prefix dex string rules arrive here after the remapping above,
                    // so one scan serves both.
                    this.store.scanDexStrings(this.metadata.getArchive(), this.matchSet);
                    break;
                case RES_FULL_STRING:
                    // Resource prefix rules are remapped to this kind as well, so one scan of the
                    // resource strings covers both.
                    this.store.scanArscStrings(this.metadata.getArchive(), this.matchSet);
                    break;
                case APPLICATION_NAME:
                    // This is the only case that uses the Android Context given at construction.
                    this.store.matchInstalledPackage(this.metadata, context, this.matchSet);
                    break;
                case ICON_CRC:
                    Long iconCrc = (Long) this.metadata.get(PackageProperties.iconCrc);
                    // A missing icon checksum leaves every ICON_CRC bit clear.
                    if (iconCrc != null) {
                        PackageMatcher.matchExactId(this.store.iconCrcIds, iconCrc, this.matchSet);
                    }
                    break;
                case ICON_MANIFEST_SHA1:
                    String iconManifestSha1 = (String) this.metadata.get(PackageProperties.iconSha1);
                    PackageMatcher.matchExactId(this.store.iconManifestSha1Ids, iconManifestSha1, this.matchSet);
                    break;
                case ICON_MANIFEST_SHA2:
                    String iconManifestSha2 = (String) this.metadata.get(PackageProperties.iconSha256);
                    PackageMatcher.matchExactId(this.store.iconManifestSha2Ids, iconManifestSha2, this.matchSet);
                    break;
                // Kinds without a case set no bits but are still recorded as evaluated, so their
                // conditions answer false.
                default:
                    break;
                }
                // The kind is marked only after its scan finishes without an ApkException, so
                // after a failure the next query scans it again.
                this.evaluatedProperties.add(value.getValue());
            } catch (ApkException e) {
                // APK read failures reach the condition tree as a StaplerException with code 2,
                // and AllOfCondition and AnyOfCondition hold it back when another sub condition
                // already decides the result.
                throw new StaplerException(e.getMessage(), e, 2);
            }
        }
        // For scanned kinds, the answer is only whether this condition's rule id was set.
        return this.matchSet.isSet(id);
    }
}
