/*
 * Scans packages for malware and greyware against loaded definitions, and applies live updates
 * that replace those definitions or the telemetry configuration. scan, getSetting,
 * getGreywareBehaviors and getGreywareDetails hold the read lock, so several of them can run
 * together. setSetting, applyLiveUpdate and freeDefinitions hold the write lock and exclude all of
 * them. A scan builds an ApkScanContext from the caller's map and tries each threat entry with a
 * reused PackageChecker, adding greyware behaviors through evaluateBehaviors. It then reports and
 * submits the hits and dedupes them into integer-keyed maps. applyLiveUpdate requires
 * definitionVersions to be set first.
 */
package com.lanretro.starmobile.detection;

import android.content.Context;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.ApkException;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.common.utils.PackageProperties;
import com.lanretro.starmobile.common.utils.StagingDirectories;
import com.lanretro.starmobile.common.utils.StagingDirectory;
import com.lanretro.starmobile.definitionsfiles.BehaviorDefinitions;
import com.lanretro.starmobile.definitionsfiles.Exclusions;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf;
import com.lanretro.starmobile.stapler.ClassifierJob;
import com.lanretro.starmobile.stapler.StaplerException;
import com.lanretro.starmobile.stapler.StaplerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This class is designed to be thread safe.
 * Only one thread is allowed to operate on the write methods, read methods could work concurrently.
 */
public final class ScanEngine {
    /**
     * a reference to the application context
     */
    final Context appContext;

    /**
     * applyLiveUpdate refuses to run while this is null. The staging index records which directory
     * is loaded, and restoreDefinitions sets it to -1 when no fallback could be loaded.
     */
    StagingDirectories definitionVersions;
    // Currently loaded definitions directory
    File definitionsDir = null;

    //Internally maintained definitions
    DefinitionsLoader definitions = new DefinitionsLoader();
    /**
     * Whether or not greyware scanning/detecting will be enabled
     */
    private boolean greywareEnabled = false;
    /**
     * Whether or not malware scanning/detecting will be enabled
     */
    private boolean malwareEnabled = true;
    /**
     * Whether or not we will consult the cloud service
     */
    boolean cloudEnabled = false;
    /**
     * The language to be used to return greyware names and descriptions, default is "en"
     */
    private String language = "en";

    //Cache: to avoid reallocations
    private final AtomicReference<PackageChecker> cachedScanState = new AtomicReference<>();
    /**
     * One checker of each kind is parked here between calls. getAndSet(null) hands it to a single
     * caller, so two concurrent scans under the read lock never work on the same instance. A scan
     * that finds the slot empty builds its own checker, and whichever call finishes last leaves
     * its checker here.
     */
    private final AtomicReference<GreywareChecker> cachedBehaviorState = new AtomicReference<>();
    private final EicarTestFileDetector resultFactory = new EicarTestFileDetector();

    // summary:
    //   Synchronizer objects
    // this class is designed to be able to support multiple concurrent scans
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Scans and lookups share the read lock. The write lock is reentrant, which lets
     * applyLiveUpdate call freeDefinitions while already holding it.
     */
    private final Lock readLock = rwLock.readLock();
    final Lock writeLock = rwLock.writeLock();

    /**
     * seq becomes the package time, which applyLiveUpdate compares with the loaded definitions
     * version or the stored config sequence.
     */
    static ClassifierJob newLiveUpdatePackage(String id, String key, String product, long seq) {
        ClassifierJob pack = StaplerFactory.createJobIdentity();
        pack.setJobKey(id);
        pack.setKeyType(key);
        pack.setJobType(product);
        pack.setTime(seq);
        return pack;
    }

    /**
     * The records are behavior detail maps from getGreywareDetails, whose key 1 holds the risk, so
     * this yields the highest risk. Example: risks 3 and 7 give 7. An empty collection yields
     * Integer.MIN_VALUE.
     */
    private static Integer maxRecordVersion(Collection<Map<Integer, Object>> results) {
        Integer maxVersion = Integer.MIN_VALUE;
        for (Map<Integer, Object> record: results) {
            final Integer currentNumber = (Integer)record.get(1);
            if (maxVersion < currentNumber) {
                maxVersion = currentNumber;
            }
        }
        return maxVersion;
    }
    /**
     * Keeps only those behaviors of the threat whose condition, if any, holds for this package.
     * Results are keyed by upper-cased name and carry details in the engine's language. scan drops
     * the greyware detection when the returned map is empty.
     */
    private LinkedHashMap<String, Map<Integer, Object>> evaluateBehaviors(MalwareDefsProtobuf.ThreatHeader header,
            ApkScanContext metadata) throws StaplerException {

        final BehaviorDefinitions greywareBehaviors = definitions.getGreywareBehaviors();
        definitions.ensureGreywareLoaded();
        final GreywarePropertyParser propertyParser = definitions.greywarePropertyParser;
        definitions.ensureGreywareLoaded();
        final Map<String, Condition> behaviorRequirements = definitions.greywareRequirements;

        LinkedHashMap<String, Map<Integer, Object>> results = new LinkedHashMap<>();
        // Without behavior definitions nothing can be matched, so an empty map is returned and
        // scan skips this threat.
        if (greywareBehaviors == null) {
            return results;
        }
        // Header behavior names are first mapped to their latest names, and those names are used
        // for both the requirement lookup and the details lookup.
        final List<String> behaviors = greywareBehaviors.resolveLatestNames(header.getDetails().getBehaviorsList());
        // Taking the cached checker and emptying the slot keeps concurrent calls from sharing one
        // instance. A reused checker gets the new context, and its parser state and evaluated
        // conditions are cleared, so results from the previous package do not carry over.
        GreywareChecker behaviorState = cachedBehaviorState.getAndSet(null);
        if (behaviorState == null) {
            //no state cached, create a new instance
            behaviorState = new GreywareChecker(propertyParser, metadata);
        } else {
            //passed in state, reset it with the new scan context
            behaviorState.metadata = metadata;
            behaviorState.parserState.reset();
            behaviorState.evaluatedConditions.clear();
        }
        for (String behavior: behaviors) {
            Condition requirement = behaviorRequirements.get(behavior);
            // A behavior with no condition is always reported. Otherwise its condition is
            // evaluated against this package through the checker.
            if (requirement == null || requirement.matches(behaviorState)) {
                results.put(FileUtils.toUpper(behavior),
                        getGreywareDetails(language, behavior));
            } else {
                StarLog.debug("Permission not satisfied for behavior %s", behavior);
            }
        }
        // Storing the checker back lets the next call reuse it instead of allocating a new one.
        if (behaviorState != null) {
            //save the state for the next invocation
            cachedBehaviorState.set(behaviorState);
        }
        return results;
    }

    public ScanEngine(Context context) {
        this.appContext = context;
    }

    /**
     * Drops the current definitions and cached checkers before loading, so the old set is freed
     * even if loading the new one then fails.
     */
    private void loadDefinitions(File definitionDirectory) throws StaplerException {
        freeDefinitions();
        definitions.loadFromDirectory(definitionDirectory);
    }

    /**
     * Dedupes the detection results by threat name: for each name only the last detection is kept,
     * and submitted-only detections are left out. The order of the kept detections is unchanged.
     */
    private static List<Map<Integer, Object>> dedupeResults(List<DetectionEntry> detectionEntries) {
        // Walking from the end and adding each kept map at the front keeps the last entry per
        // name, compared lower-cased, while the surviving entries stay in their original order.
        // Submitted entries are skipped without marking their name. Example: A, b, a gives b, a. A
        // (not submitted) followed by A (submitted) keeps the first A.
        final LinkedList<Map<Integer, Object>> result = new LinkedList<>();
        final Set<String> baseNames = new HashSet<>(detectionEntries.size());
        final ListIterator<DetectionEntry> itr = detectionEntries.listIterator(detectionEntries.size());
        while (itr.hasPrevious()) {
            final DetectionEntry detectionEntry = itr.previous();
            final String fileName = FileUtils.toLower(detectionEntry.threatName);
            if (!baseNames.contains(fileName)) {
                if (!detectionEntry.submitted) {
                    baseNames.add(fileName);
                    final Map<Integer, Object> detection = new HashMap<>();
                    // Flags are packed into bits: malware 8, greyware 4, detection 2, submitted 1.
                    // Example: a greyware-only entry gives 4.
                    int optionBitwise = 0;
                    if (detectionEntry.malware) {
                        optionBitwise |= 8;
                    }
                    if (detectionEntry.greyware) {
                        optionBitwise |= 4;
                    }
                    if (detectionEntry.detection) {
                        optionBitwise |= 2;
                    }
                    if (detectionEntry.submitted) {
                        optionBitwise |= 1;
                    }
                    // Key 4 is not filled. The other keys carry id, name, category, behaviors,
                    // rank, silent flag and option bits, in that order.
                    detection.put(1, detectionEntry.threatId);
                    detection.put(2, detectionEntry.threatName);
                    detection.put(3, detectionEntry.threatCategory);
                    detection.put(5, detectionEntry.behaviors);
                    detection.put(6, detectionEntry.rank);
                    detection.put(7, detectionEntry.silent);
                    detection.put(8, optionBitwise);
                    result.addFirst(detection);
                }
            }
        }
        return result;
    }

    /**
     * Falls back to the staging directory after the one that failed, makes it current and loads
     * it. If that also fails, the staging index is set to -1, so no directory counts as loaded.
     */
    private void restoreDefinitions(StagingDirectory dir) {
        boolean fallbackAvailable = false;
        try {
            final StagingDirectory fallBackDir = definitionVersions.getDirectoryAfter(dir.getIndex());
            definitionVersions.setStagingIndex(fallBackDir.getIndex());
            loadDefinitions(fallBackDir.getDirectory());
            fallbackAvailable = true;
        } catch (StaplerException | IOException e) {
            StarLog.infoWithThrowable("Fail to restore the original definition.", e);
        }
        if (!fallbackAvailable) {
            definitionVersions.setStagingIndex(-1);
        }
    }

    /**
     * Retrieves an engine setting.
     *
     * @param settingId unique identifier for setting to be returned
     * @return the setting
     */
    @SuppressWarnings("unused") // API method
    public Object getSetting(String settingId) throws StaplerException {
        try {
            readLock.lock();
            // The four engine settings are read from fields of this engine. The two ping settings
            // are read from the shared TelemetryConfig. Any other id fails with code 1.
            switch (settingId) {
                case "GreywareEnabled": {
                    return greywareEnabled;
                }
                case "MalwareEnabled": {
                    return malwareEnabled;
                }
                case "CloudEnabled": {
                    return cloudEnabled;
                }
                case "Language": {
                    return language;
                }
                case "PingEnabled": {
                    return TelemetryConfig.getInstance(appContext).pingEnabled;
                }
                case "PingUploadEnabled": {
                    return TelemetryConfig.getInstance(appContext).uploadEnabled;
                }
                default: {
                    throw new StaplerException("setting id is not supported, setting = " + settingId, 1);
                }
            }
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Translates the given behavior names to behavior identifiers.
     *
     * @param name list of behavior names
     * @return the resolved behavior identifiers
     */
    @SuppressWarnings("unused")
    public List<String> getGreywareBehaviors(List<String> name) {
        try {
            readLock.lock();
            List<String> result;
            try {
                // A definitions loading failure gives an empty list. An IllegalArgumentException
                // from the lookup is replaced by a new one with a fixed message.
                result = definitions.getGreywareBehaviors().resolveLatestNames(name);
            } catch (StaplerException e) {
                StarLog.infoWithThrowable("Failed to get greyware behaviors because of definitions loading failure.", e);
                result = Collections.emptyList();
            } catch (IllegalArgumentException e) {
                StarLog.info("Failed to get greyware behaviors because no definitions loaded.");
                throw new IllegalArgumentException("No greyware behavior definition loaded.");
            }
            return result;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Scans the context object for malware and greyware, if any threats/greyware have been detected
     * they will be returned in the list of ScanResult objects.
     *
     * @param context the scan context
     * @return the list of threats/detections found
     * @throws StaplerException if scanning failed and no definition matched
     */
    public List<Map<Integer, Object>> scan(Map<Integer, Object> context) throws StaplerException {
        // scanState and metadata are declared before the try, so the finally block can close the
        // context and return the checker even when scanning throws. err ends up holding the
        // failure of the last threat whose match threw, or else the failure of the archive check.
        // It is thrown only when nothing was detected.
        PackageChecker scanState = null;
        ApkScanContext metadata = null;
        StaplerException err = null;
        try {
            readLock.lock();
            final DefinitionsLoader.ThreatEntry[] threats;
            final PackageMatcher packageMatcher;
            final boolean blocklistMode;
            final long defVersion;
            // Threats, matcher, blocklist mode and version are read once under the read lock, so
            // the whole scan uses one definition set while updates are held off.
            definitions.ensureMalwareLoaded();
            threats = definitions.threats;
            definitions.ensureMalwareLoaded();
            packageMatcher = definitions.packageMatcher;
            definitions.ensureMalwareLoaded();
            blocklistMode = definitions.blockListMode;
            defVersion = definitions.getVersion();
            final List<DetectionEntry> detectionEntries = new ArrayList<>();
            metadata = new ApkScanContext(appContext, ApkScanContext.toScanParams(context));
            // A reused checker must have every per-package field reset, including the nested
            // checker's context. Otherwise conditions matched or evaluated for the previous
            // package would count for this one.
            scanState = cachedScanState.getAndSet(null);
            if (scanState == null) {
                scanState = new PackageChecker(metadata, packageMatcher, appContext);
            } else {
                StarLog.debug("pacakge scan state is reset with new parameters");
                scanState.metadata = metadata;
                scanState.matcherState.reset();
                scanState.matchedConditions.clear();
                scanState.evaluatedConditions.clear();
                scanState.initialized = false;
                scanState.priority = null;
                if (scanState.innerChecker != null) {
                    scanState.innerChecker.metadata = metadata;
                }
            }
            boolean hasCustomBlacklist;
            // A missing flag counts as false. A threat is tried only if this flag is set or the
            // threat itself has responseList set.
            Boolean custom_blacklist_match = metadata.loadManifestProperty(PackageProperties.manageSpaceFlag);
            if (custom_blacklist_match == null) {
                hasCustomBlacklist = false;
            }
            else {
                hasCustomBlacklist = custom_blacklist_match;
            }
            boolean isExclution = false;
            boolean fgm = false;
            // A threat is tried only while no exclusion has matched (initialized is false) and
            // only if its kind is enabled: entries listing behaviors are greyware, the others
            // malware. Example: with the defaults (malware on, greyware off) every threat that
            // lists behaviors is skipped.
            for (DefinitionsLoader.ThreatEntry threat : threats) {
                // Clearing priority keeps a value set while matching an earlier threat from being
                // copied into this threat's entry.
                scanState.priority = null;
                boolean mseDefinition = !threat.header.getDetails().getBehaviorsList().isEmpty();
                if ((hasCustomBlacklist || threat.responseList) && !scanState.initialized) {
                    if ((malwareEnabled && !mseDefinition)
                            || (greywareEnabled && mseDefinition)) {
                        try {
                            // A failed match is recorded in err and the loop goes on with the next
                            // threat.
                            if (threat.requirement.matches(scanState)) {
                                // Matching a non-blocklist entry only sets fgm, which later keeps
                                // the custom disallowed entry from being added.
                                if (threat.blockList) {
                                    final MalwareDefsProtobuf.ThreatHeader header = threat.header;
                                    // An exclusion category sets initialized, which stops all
                                    // later threats, and it also skips the archive check below.
                                    // Detections found before it are kept.
                                    if (Exclusions.isExclusionName(
                                            header.getCategory())) {
                                        scanState.initialized = true;
                                        isExclution = true;
                                    } else {
                                        final int threatId = header.getPriority();
                                        final String threatName = header.getName();
                                        final String threatCategory = header.getCategory();
                                        final DetectionEntry detectionEntry =
                                                new DetectionEntry(threatId, threatName, threatCategory);
                                        detectionEntry.priority = scanState.priority;
                                        // Bit 0 of the cache level marks the entry as submitted.
                                        // dedupeResults leaves such entries out of the returned
                                        // list, but they are still reported and submitted.
                                        if (header.hasCacheLevel()
                                                && ((header.getCacheLevel() & (1 << 0)) != 0)) {
                                            detectionEntry.submitted = true;
                                        }
                                        if (header.hasSilent()) {
                                            detectionEntry.silent = header.getSilent();
                                        }
                                        // A greyware entry needs at least one behavior that passes
                                        // its condition; if none passes, continue drops the
                                        // threat. The rank comes from the header if present, else
                                        // from the highest risk among the behavior details.
                                        if (header.hasDetails() && header.getDetails().getBehaviorsCount() > 0) {
                                            LinkedHashMap<String, Map<Integer,Object>>
                                                    behaviors = evaluateBehaviors(header, metadata);
                                            if (behaviors.isEmpty()) {
                                                continue;
                                            }
                                            detectionEntry.behaviors = behaviors;
                                            detectionEntry.rank = header.hasRank()
                                                    ? header.getRank() : maxRecordVersion(behaviors.values());
                                            detectionEntry.greyware = true;
                                        } else {
                                            detectionEntry.malware = true;
                                        }
                                        detectionEntries.add(detectionEntry);
                                    }
                                } else {
                                    fgm = true;
                                }
                            }
                        } catch (StaplerException e) {
                            err = e;
                        }
                    }
                }
            }
            // Only when the package cannot be opened as an archive is the EICAR test file check
            // run on its path. Otherwise MasterKeyScanner runs, unless an exclusion matched.
            boolean emulate = true;
            try {
                // The archive opened here is cached in metadata and closed in the finally block.
                metadata.getArchive();
                emulate = false;
            } catch (ApkException e) {
                // the package could not be opened as an archive
            }
            if (emulate) {
                if (EicarTestFileDetector.isEicarFile(metadata.loadManifestProperty(PackageProperties.filePath))) {
                    detectionEntries.add(EicarTestFileDetector.createEicarThreat());
                }
            } else if (!isExclution) {
                try {
                    MasterKeyScanner.scan(metadata, detectionEntries);
                } catch (StaplerException e) {
                    StarLog.debugWithThrowable("bluebox detector got exception.", e);
                    if (err == null) {
                        err = e;
                    }
                }
            }
            // In blocklist mode, a package whose manage-space flag is set but that matched no
            // non-blocklist entry gets a silent entry with a fixed id and name.
            if (blocklistMode && !fgm && hasCustomBlacklist) {
                final DetectionEntry detectionEntry =
                        new DetectionEntry(-59210,
                                "Android.Disallowed", "custom disallowed");
                detectionEntry.silent = true;
                detectionEntries.add(detectionEntry);
            }
            // Hits are reported and submitted before deduping, so submitted-only and duplicate
            // entries are included in both.
            if (!detectionEntries.isEmpty()) {
                PingReporter.report(metadata, defVersion, detectionEntries, appContext);
                ApkSubmitter.getInstance(appContext).submit(metadata, detectionEntries);
            }

            // Any detection makes the scan succeed, and the error is only logged. The error is
            // thrown only when the entry list is empty.
            if (err != null) {
                if (detectionEntries.isEmpty()) {
                    throw err;
                }
                StarLog.infoWithThrowable(
                        "Caught exception while scanning, swallowing because a definition matched.", err);
            }
            return dedupeResults(detectionEntries);
        } finally {
            try {
                // Closing the context releases the archive opened during this scan. The inner
                // finally still unlocks if closing or caching throws.
                FileUtils.closeQuietly(metadata);
                if (scanState != null) {
                    //save the state for the next invocation
                    cachedScanState.set(scanState);
                }
            } finally {
                readLock.unlock();
            }
        }
    }

    /**
     * Retrieves behavior description details of greyware behavior.
     *
     * @param behaviorId the behavior identifier.
     * @param language the language code for the language
     *                 the desired description to be returned in.
     */
    public Map<Integer, Object> getGreywareDetails(String language, final String behaviorId) {
        // evaluateBehaviors calls this while scan already holds the read lock, and the reentrant
        // read lock lets the same thread take it again. If the definitions fail to load, the map
        // is empty. Otherwise it holds risk (1), type (3), specifics (4) and, when a translation
        // exists, name (2).
        try {
            readLock.lock();
            String name = null;
            BehaviorDefinitions greywareBehavior = null;
            try {
                name = definitions.translate(language, behaviorId);
                greywareBehavior = definitions.getGreywareBehaviors();
            } catch (StaplerException e) {
                StarLog.infoWithThrowable("Failed to get greyware details because of definitions loading failure.", e);
                name = null;
            } catch (IllegalStateException e) {
                StarLog.info("Failed to get greyware details because no definitions loaded.");
                name = null;
            }
            Map<Integer, Object> result = new HashMap<>();
            if (name != null) {
                result.put(2, name);
            }
            if (null != greywareBehavior) {
                    result.put(1, greywareBehavior.getRisk(behaviorId));
                    result.put(3, greywareBehavior.getType(behaviorId));
                    result.put(4, greywareBehavior.getSpecifics(behaviorId));
            }
            return result;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Frees all in-memory definitions and the cached scan states of this engine.
     */
    public void freeDefinitions() {
        // Takes the write lock, which is reentrant when reached from applyLiveUpdate with it held.
        try {
            writeLock.lock();
            StarLog.debug("Going to free all in-memory definition objects");
            definitions.reset();
            // The cached checkers refer to the old matcher and parser, so they are dropped
            // together with the definitions.
            cachedScanState.set(null);
            cachedBehaviorState.set(null);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Marks the directory current only after a successful load. On failure the following staging
     * directory is restored and the error is rethrown, with I/O errors wrapped under code 4.
     */
    void loadStagedDefinition(StagingDirectory dir) throws StaplerException {
        try {
            StarLog.debug("try to load def from staging dir: %s", dir.getPath());
            loadDefinitions(dir.getDirectory());
            definitionVersions.setStagingIndex(dir.getIndex());
        } catch (StaplerException e) {
            StarLog.infoWithThrowable("Try to restore the original def because fail to load the new definition.", e);
            restoreDefinitions(dir);
            throw e;
        } catch (IOException e) {
            StarLog.debugWithThrowable("Try to restore the other def because fail to load the new definition.", e);
            restoreDefinitions(dir);
            throw new StaplerException(e, 4);
        }
    }

    /**
     * Applies a LiveUpdate package, either malware definitions or engine configuration.
     *
     * @param product           the LiveUpdate package description (product name and sequence)
     * @param liveUpdateContainer the directory that contains the live update contents
     */
    public void applyLiveUpdate(ClassifierJob product, File liveUpdateContainer)
            throws StaplerException {
        StagingDirectory targetDir = null;
        try {
            writeLock.lock();
            // All checks and replacements run under the write lock, so no scan or lookup sees
            // definitions or settings half replaced.
            if (definitionVersions == null) {
                throw new IllegalStateException("This engine has not been intialized, should call initialize(File)"
                        + " first");
            }
            if (product == null || liveUpdateContainer == null) {
                throw new StaplerException("Null parameters provided to live update", 2);
            }
            if (!liveUpdateContainer.isDirectory()) {
                throw new StaplerException("The LiveUpdate contents directory for "
                        + product.getJobType() + " is not a valid directory:"
                        + liveUpdateContainer.getAbsolutePath(), 2);
            }

            StarLog.debug("LiveUpdate product = %s, sequence = %d", product.getJobType(),
                    product.getTime());
            // A definition package is accepted only when its sequence is higher than the loaded
            // version. Example: with 100 loaded, package 100 is rejected with code 2 and 101
            // proceeds.
            if ("Norton Mobile Security Virus Definitions".equalsIgnoreCase(product.getJobType())) {
                File everDefFile = new File(liveUpdateContainer, "malwaredefs.bin");
                if (!everDefFile.exists()) {
                    throw new StaplerException(
                            "There is no definition file in directory " + liveUpdateContainer.getAbsolutePath(), 4);
                }
                // when the eng started with downloaded live update pacakge,
                // the definitions component may not intialized at the beginning,
                // therefore, checking the definitions existence by using exception feature here.
                try {
                    final long newSeq = product.getTime();
                    final long currentSeq = definitions.getVersion();
                    if (currentSeq >= newSeq) {
                        throw new StaplerException(
                                "The LiveUpdate package is not newer than the old one, oldNumber=" + currentSeq
                                        + ", newNumber=" + newSeq, 2);
                    }
                } catch (IllegalStateException e) {/* do nothing here */}

                try {
                    // The new file overwrites malwaredefs.bin in the current staging directory,
                    // which loadStagedDefinition then loads. On failure the fallback directory is
                    // loaded instead.
                    StagingDirectory nextStagingDir = definitionVersions.getCurrentDirectory();
                    targetDir = nextStagingDir;
                    FileUtils.copyFile(new File(liveUpdateContainer, "malwaredefs.bin"),
                            new File(nextStagingDir.getDirectory(), "malwaredefs.bin"));
                } catch (IOException e) {
                    throw new StaplerException("Exception while copying definition to staging directory", e, 4);
                }
                loadStagedDefinition(targetDir);
                StarLog.debug("Done LiveUpdate product = %s, new sequence = %d", product.getJobType(),
                        definitions.getVersion());
            } else if ("MSE Config".equalsIgnoreCase(product.getJobType())) {
                // Config packages must likewise be newer than the stored config sequence. Example:
                // with 5 stored, 5 is rejected and 6 is accepted.
                TelemetryConfig pingConfig = TelemetryConfig.getInstance(appContext);
                long version = product.getTime();
                if (version <= pingConfig.getConfigSequence()) {
                    throw new StaplerException("Config liveupdate, invalid new sequence: " + version, 2);
                }
                File configFile = new File(liveUpdateContainer, "mse.conf");
                if (!configFile.isFile() || !configFile.canRead()) {
                    throw new StaplerException("Config liveupdate, invalid file: " + configFile.getPath(), 2);
                }
                FileInputStream configInput = null;
                boolean success = false;
                try {
                    configInput = new FileInputStream(configFile);
                    try {
                        Properties config = new Properties();
                        config.load(configInput);
                        // import configuration into preference
                        pingConfig.loadIntProperty(config, "max_cached_file_count");
                        pingConfig.loadIntProperty(config, "connection_timeout_ms");
                        pingConfig.loadIntProperty(config, "socket_timeout_ms");
                        pingConfig.loadIntProperty(config, "ping_zipfile_compress_level");
                        pingConfig.loadIntProperty(config, "daily_upload_quota");
                        pingConfig.loadLongProperty(config, "upload_delay_ms");
                        pingConfig.loadLongProperty(config, "thread_quit_delay_ms");
                        pingConfig.loadLongProperty(config, "max_bytes_per_submit");
                        pingConfig.loadLongProperty(config, "apk_submission_daily_quota_bytes");
                        pingConfig.loadLongProperty(config, "apk_submission_storage_capacity_bytes");
                        pingConfig.loadLongProperty(config, "apk_submission_max_file_size_bytes");
                        pingConfig.loadLongProperty(config, "apk_submission_max_history_records");
                        pingConfig.loadBooleanProperty(config, "star_mobile_ping_enabled");
                        pingConfig.loadBooleanProperty(config, "star_mobile_ping_upload_enabled");
                        pingConfig.loadBooleanProperty(config, "submit_in_mobile_network_enabled");
                        // The server URL is stored trimmed, and only when the file contains it.
                        String url = config.getProperty("server_url");
                        if (url != null) {
                            pingConfig.putPreference("server_url", url.trim());
                        }
                        success = true;
                    } catch (Exception e) {
                        throw new StaplerException("Config liveupdate, exception: " + e, e, 2);
                    }
                } catch (Exception e) {
                    throw new StaplerException("Config liveupdate, exception: " + e, e, 2);
                } finally {
                    FileUtils.closeQuietly(configInput);
                    // The sequence is stored only after every property has been imported. A failed
                    // import therefore leaves the old sequence, and the same package can be
                    // applied again.
                    if (success) {
                        pingConfig.putPreference("_config_sequence", product.getTime());
                    }
                }
            } else {
                throw new StaplerException("Unsupported LiveUpate package: " + product.getJobType(), 2);
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Sets an engine setting for the engine.
     * @param settingId unique identifier for setting to be set
     * @param value the value of the setting
     *              the expected type for each setting id is:
     *                    "CloudEnabled" Boolean
     *                    "GreywareEnabled" Boolean
     *                    "MalwareEnabled" Boolean
     *                    "Language" String
     *                    "PingEnabled" Boolean
     *                    "PingUploadEnabled" Boolean
     */
    @SuppressWarnings("unused") // API method
    public void setSetting(String settingId, Object value) throws StaplerException {
        try {
            writeLock.lock();
            switch (settingId) {
                case "GreywareEnabled": {
                    greywareEnabled = (Boolean)value;
                    break;
                }
                case "MalwareEnabled": {
                    malwareEnabled = (Boolean)value;
                    break;
                }
                case "CloudEnabled": {
                    cloudEnabled = (Boolean)value;
                    break;
                }
                case "Language": {
                    // The language is stored lower-cased, so getGreywareDetails lookups during
                    // scans always receive one form.
                    language = FileUtils.toLower((String)value);
                    break;
                }
                case "PingEnabled": {
                    TelemetryConfig pingConfig = TelemetryConfig.getInstance(appContext);
                    pingConfig.pingEnabled = (Boolean)value;
                    break;
                }
                case "PingUploadEnabled": {
                    TelemetryConfig pingConfig = TelemetryConfig.getInstance(appContext);
                    pingConfig.uploadEnabled = (Boolean)value;
                    break;
                }
                default: {
                    throw new StaplerException("setting id is not supported, setting = " +
                            settingId + ", value = " + value, 1);
                }
            }
        } catch (ClassCastException e) {
            throw new StaplerException("invalid value, " + e.toString(), 1);
        } finally {
            writeLock.unlock();
        }
    }
}
