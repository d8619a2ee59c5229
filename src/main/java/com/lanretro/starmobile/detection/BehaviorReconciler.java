/*
 * Reconciles two scan results, an mse ScanResult and a beryllium store, each taken from the
 * "payload" attribute of a ClassifierAttributes, into one ConfigurableStore whose key 1 is a
 * result code where 0 means success. Depending on which side succeeded, reconcile returns one
 * side, a merged target, or a bare target carrying only a failure code. Greyware merging runs
 * mergeGreywares, then mergeGreywarePool, which merges greywares by lower-case name, then
 * processGreywares, which calls refineBehaviors per greyware and once more over all behaviors.
 * addSecurityRatingBehavior runs last, because it reads the security rating already stored at key
 * 2. Bits 1, 2 and 4 of the debug flags suppress the security rating, the greyware and behavior
 * lists, and key 6 respectively. Any exception during reconciling is logged with the job id and
 * yields null.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.common.Logger;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.model.RatingBands;
import com.lanretro.starmobile.model.ScanDetails;
import com.lanretro.starmobile.model.ScanItem;
import com.lanretro.starmobile.model.ScanReport;
import com.lanretro.starmobile.model.ScanTarget;
import com.lanretro.starmobile.stapler.ClassifierAttributes;
import com.lanretro.starmobile.stapler.StaplerException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Used to reconcile beryllium result and classifier result
 */
public final class BehaviorReconciler {
    /**
     * Either attribute set may be null. The result is null only when an exception is thrown.
     */
    public static ConfigurableStore reconcile(ScanEngine scanEngine,
                                              long debugFlags, long jobId,
                                              ClassifierAttributes classifierAttributes,
                                              ClassifierAttributes berylliumAttributes) {
        // A missing attribute set or a null payload on the mse side becomes a ScanResult with code
        // 2, so the code comparison below always has a nonzero failure code to work with.
        ScanResult mseResult = null;
        if (classifierAttributes != null) {
            mseResult = (ScanResult) classifierAttributes.getAttribute("payload");
        }
        if (mseResult == null) {
            mseResult = new ScanResult(2, null);
        }

        ConfigurableStore berylliumResult = null;
        if (berylliumAttributes != null) {
            berylliumResult = (ConfigurableStore) berylliumAttributes
                    .getAttribute("payload");
        }
        // Likewise, a missing beryllium payload becomes an empty ScanTarget whose key 1 is set to
        // 2, which counts as a failure.
        if (berylliumResult == null) {
            berylliumResult = new ScanTarget();
            berylliumResult.set(1, 2);
        }

        try {
            // Only the low 32 bits of debugFlags are kept. Bit 1 nulls the security rating, bit 2
            // clears keys 3 and 4, and bit 4 clears key 6.
            Integer debugFlagsInt = (int) debugFlags;
            int berylliumResultCode = (Integer) berylliumResult.get(1);
            int mseResultCode = mseResult.resultCode;

            Logger.debug("mse result code is %d, beryllium result code is %d",
                    mseResultCode, berylliumResultCode);
            // beryllium failed, use the mse result only
            if (mseResultCode == 0
                    && berylliumResultCode != 0) {
                // Only mse succeeded. The target is built from the mse result alone, greywares
                // come only from mse, and no security-rating behavior is added on this path.
                ConfigurableStore scanTarget = mseResult.toScanTarget();
                mergeGreywares(mseResult, null, scanTarget, scanEngine, debugFlagsInt);
                return scanTarget;
            } else if (mseResultCode != 0
                    && berylliumResultCode == 0) {
                // mse failed, use the beryllium result and mark it as successful
                berylliumResult.set(1, 0);

                // The beryllium store is both the greyware source and the destination, so its own
                // keys 3 and 4 are rewritten with the refined lists before it is returned.
                mergeGreywares(null, berylliumResult, berylliumResult, scanEngine,
                        debugFlagsInt);
                addSecurityRatingBehavior(berylliumResult);

                return berylliumResult;
            } else { // both succeeded or both failed
                Logger.debug("mse result code is %d, beryllium result code is %d.",
                        mseResultCode, berylliumResultCode);

                // In this branch the codes are either both 0 or both nonzero. When both failed,
                // the mse code is reported unless it is 2, 5, 6 or 7, in which case the beryllium
                // code is used. Example: mse 5 and beryllium 3 give 3, while mse 4 and beryllium 3
                // give 4.
                int returnResult = mseResultCode;
                if (mseResultCode == 0 && berylliumResultCode == 0) {
                    returnResult = 0;
                } else if (mseResultCode == 2 || mseResultCode == 5
                        || mseResultCode == 6 || mseResultCode == 7) {
                    // for these mse result codes the beryllium result code is reported
                    returnResult = berylliumResultCode;
                }

                // returnResult can be 0 only when both codes were 0, because in the both-failed
                // case either chosen code is nonzero.
                if (returnResult == 0) {
                    ConfigurableStore scanTarget = mseResult.toScanTarget();
                    BufferedStore securityRating;
                    // A null rating at key 2 also makes addSecurityRatingBehavior return without
                    // adding anything.
                    if ((debugFlagsInt & 1) != 0) {
                        securityRating = null;
                    } else {
                        // Beryllium's rating object is the default. It stays the result when no
                        // threats were found and the beryllium reputation is exactly 120, or when
                        // the threshold test below fails.
                        BufferedStore berylliumSecurityRating = (BufferedStore)
                                berylliumResult.get(2);
                        securityRating = berylliumSecurityRating;
                        BufferedStore mseSecurityRating = mseResult.getSecurityRating();

                        // Keys 3, 5, 6, 7 and 8 of the mse rating are always overwritten with
                        // beryllium's values. Keys 1 and 2, the reputation and its band, are
                        // replaced only under the conditions below.
                        mseSecurityRating.set(3, berylliumSecurityRating.get(3));
                        mseSecurityRating.set(6, berylliumSecurityRating.get(6));
                        mseSecurityRating.set(5, berylliumSecurityRating.get(5));
                        mseSecurityRating.set(7, berylliumSecurityRating.get(7));
                        mseSecurityRating.set(8, berylliumSecurityRating.get(8));

                        Integer mseReputation = (Integer) mseSecurityRating.get(1);
                        Integer miReputation = (Integer) berylliumSecurityRating.get(1);
                        Logger.debug("mse is %d, mi is %d", mseReputation, miReputation);
                        boolean highRiskOrGreywareDetected = mseResult.threatCount > 0;
                        if (highRiskOrGreywareDetected) {
                            // The mse reputation survives only when it equals -111 and the
                            // beryllium magnitude is below 111. For example, mse -111 with mi 50
                            // keeps -111, while mi -120 replaces it with -120 and its band.
                            if (mseReputation != -111
                                    || Math.abs(miReputation) >= Math.abs(-111)) {
                                mseSecurityRating.set(1, miReputation);
                                mseSecurityRating.set(2,
                                        RatingBands.reputationBand(miReputation));
                            }
                            securityRating = mseSecurityRating;
                        } else if (miReputation != 120) {
                            int threshold = Math.abs(-111);
                            // The mse object is chosen when mi is below 111 or the mse result
                            // accepts beryllium reputation. An mse value of -111 is then
                            // overwritten only by a lower mi, so mi -200 replaces it but mi 0 does
                            // not.
                            if (miReputation < threshold
                                    || mseResult.acceptsBerylliumReputation()) {
                                if (mseReputation != -111 || miReputation < -111) {
                                    mseSecurityRating.set(1, miReputation);
                                    mseSecurityRating.set(2,
                                            RatingBands.reputationBand(miReputation));
                                }
                                securityRating = mseSecurityRating;
                            }
                        }
                    }
                    // Key 2 receives whichever rating was chosen above, which may be null.
                    scanTarget.set(2, securityRating);

                    // mse greywares enter the pool first, so on a name clash the mse greyware
                    // object is the one kept and extended with the beryllium data.
                    mergeGreywares(mseResult, berylliumResult, scanTarget,
                            scanEngine, debugFlagsInt);
                    if ((debugFlagsInt & 4) != 0) {
                        scanTarget.set(6, null);
                    } else {
                        // Key 6 of the target is taken from the beryllium result, never from mse.
                        scanTarget.set(6, berylliumResult.get(6));
                    }

                    // This must run after key 2 is set, since the method reads the rating from the
                    // target.
                    addSecurityRatingBehavior(scanTarget);
                    return scanTarget;
                } else {
                    // A failed merge returns a fresh target that carries only the chosen code at
                    // key 1.
                    ScanTarget scanTarget = new ScanTarget();
                    scanTarget.set(1, returnResult);
                    return scanTarget;
                }
            }
        } catch (Exception e) {
            Logger.error("Exception while reconcile job: %d.", jobId, e);
            return null;
        }
    }

    /**
     * Returns a new list in first-seen order. The behavior objects themselves are mutated and
     * reused, not replaced. When fillInfo is false, only filtering and duplicate collapsing are
     * done.
     */
    private static List<WritableStore> refineBehaviors(List<WritableStore> behaviors,
                                                       List<String> validBehaviors, boolean fillInfo,
                                                       ScanEngine scanEngine)
            throws StaplerException {
        Logger.verbose("Going to refine %d behaviors", behaviors.size());

        List<WritableStore> refinedBehaviors = new ArrayList<>();

        for (WritableStore behavior : behaviors) {
            // Names are lower-cased before the lookup, so validBehaviors must hold lower-case
            // strings for contains to match.
            String behaviorName = FileUtils.toLower((String) behavior.get(1));
            Logger.verbose("dealing behavior with hashcode %d: %s",
                    behavior.hashCode(), behaviorName);
            if (!validBehaviors.contains(behaviorName)) {
                Logger.verbose("discard behavior by behavior group: %s", behaviorName);
                continue;
            }

            if (fillInfo) {
                // Details are looked up by the lower-case name and the engine's "Language"
                // setting. Key 1 of the result must be a non-null Integer, because it is unboxed
                // into the confidence.
                Map<Integer, Object> behaviorInfo = scanEngine.getGreywareDetails(
                        (String) scanEngine.getSetting("Language"),
                        behaviorName);
                int confidence = (Integer)
                        behaviorInfo.get(1);
                behavior.set(2, confidence);
                int band = RatingBands.sizeBand(confidence);
                behavior.set(3, band);

                behavior.set(7, behaviorInfo.get(3));
                // A privacy detail that already exists is left unchanged. A new one is created
                // only when the engine supplies an object id at key 4.
                PrivacyDetail privacyDetail = (PrivacyDetail) behavior.get(8);
                if (privacyDetail == null) {
                    Integer objId = (Integer) behaviorInfo.get(4);
                    if (objId != null) {
                        privacyDetail = new ScanItem();
                        privacyDetail.put(1, objId);
                        behavior.put(8, privacyDetail);
                    }
                }
                // The count band at key 6 is set only when key 5 holds a count.
                Integer count = (Integer) behavior.get(5);
                if (count != null) {
                    behavior.set(6, RatingBands.countBand(count));
                }
                // Key 4 is filled from the engine's key 2 only when the behavior has none.
                String resultCode = (String) behavior.get(4);
                if (resultCode == null) {
                    resultCode = (String)
                            behaviorInfo.get(2);
                    behavior.set(4, resultCode);
                }
            }

            // Duplicates are searched only among behaviors already kept. A match needs the same
            // name ignoring case and equal privacy details.
            boolean duplicatedBehaviorFound = false;
            for (WritableStore existedBehavior : refinedBehaviors) {
                Logger.verbose("Comparing %s to existing behavior %s",
                        behaviorName, existedBehavior.get(1));
                String existedBehaviorName = (String) existedBehavior.get(1);
                if (existedBehaviorName.equalsIgnoreCase((String) behavior.get(1))) {
                    PrivacyDetail existedPrivacyDetail =
                            (PrivacyDetail) existedBehavior.get(8);
                    PrivacyDetail newComePrivacyDetail =
                            (PrivacyDetail) behavior.get(8);
                    boolean privacyDetailEqual = true;
                    // Exactly one null detail means the details are unequal. Two null details
                    // count as equal.
                    if (!((existedPrivacyDetail == null && newComePrivacyDetail != null)
                            || (existedPrivacyDetail != null
                            && newComePrivacyDetail == null))) {
                        // Reaching the inner block with a non-null detail implies both are
                        // non-null, because the one-null case was excluded above, so the get calls
                        // below cannot hit a null detail.
                        if (existedPrivacyDetail != null || newComePrivacyDetail != null) {
                            logPrivacyDetail("existed", existedPrivacyDetail);
                            logPrivacyDetail("newcome", newComePrivacyDetail);

                            // Fields are compared in order and the comparison stops at the first
                            // difference: object id at key 1, type id at key 2, then destination
                            // at key 3 ignoring case. A null field equals only null.
                            Integer leakObjId = (Integer) existedPrivacyDetail.get(1);
                            Integer newLeakObjId = (Integer) newComePrivacyDetail.get(1);
                            if (leakObjId == null) {
                                if (newLeakObjId != null) {
                                    privacyDetailEqual = false;
                                    Logger.verbose("leak obj id not equal, one is null but the other is not");
                                }
                            } else if (!leakObjId.equals(newLeakObjId)) {
                                privacyDetailEqual = false;
                                Logger.verbose("leak obj id not equal, %d vs %d", leakObjId, newLeakObjId);
                            }

                            // later fields are compared only while everything so far is equal
                            if (privacyDetailEqual) {
                                Integer leakTypeId = (Integer) existedPrivacyDetail.get(2);
                                Integer newLeakTypeId = (Integer) newComePrivacyDetail.get(2);
                                if (leakTypeId == null) {
                                    if (newLeakTypeId != null) {
                                        privacyDetailEqual = false;
                                        Logger.verbose("leak type id not equal, one is null but the other is not");
                                    }
                                } else if (!leakTypeId.equals(newLeakTypeId)) {
                                    privacyDetailEqual = false;
                                    Logger.verbose("leak type id not equal, %d vs %d", leakTypeId, newLeakTypeId);
                                }

                                if (privacyDetailEqual) {
                                    String leakDestination = (String) existedPrivacyDetail
                                            .get(3);
                                    String newLeakDestination = (String) newComePrivacyDetail
                                            .get(3);
                                    if (leakDestination == null) {
                                        if (newLeakDestination != null) {
                                            privacyDetailEqual = false;
                                            Logger.verbose("leak destination not equal, one is null but the other is not");
                                        }
                                    } else if (!leakDestination.equalsIgnoreCase(newLeakDestination)) {
                                        privacyDetailEqual = false;
                                        Logger.verbose("leak destination not equal, %d vs %d", leakTypeId, newLeakTypeId);
                                    }
                                }
                            }
                        }
                    } else {
                        privacyDetailEqual = false;
                    }

                    // The kept behavior takes the new key 5 value when its own is null or smaller
                    // than a non-null new value. For example, 3 against 7 becomes 7, and 7 against
                    // null stays 7.
                    if (privacyDetailEqual) {
                        Integer existedConfidence = (Integer) existedBehavior
                                .get(5);
                        Integer newConfidence = (Integer) behavior.get(5);
                        if (existedConfidence == null ||
                                (newConfidence != null &&
                                        existedConfidence < newConfidence)) {
                            Logger.verbose("refine logic merge choose higher confidence for " +
                                    "behavior %s as %d", existedBehaviorName, newConfidence);
                            existedBehavior.set(5, newConfidence);
                        }
                        duplicatedBehaviorFound = true;
                    } else {
                        Logger.verbose("Two privacy details are not equal");
                        // Resetting to false lets the scan continue to later kept entries with the
                        // same name. Several entries sharing a name but differing in privacy
                        // detail can therefore all be kept.
                        duplicatedBehaviorFound = false;
                    }
                }

                // One matching entry is enough, and the incoming behavior is then dropped.
                if (duplicatedBehaviorFound) {
                    Logger.verbose("Duplicated behavior found, only one will be kept");
                    break;
                }
            }

            if (!duplicatedBehaviorFound) {
                Logger.verbose("No duplicated behavior found, add this behavior to final result");
                refinedBehaviors.add(behavior);
            }
        }

        Logger.verbose("Refined behavior list size is %d", refinedBehaviors.size());
        return refinedBehaviors;
    }

    /**
     * Either source may be null, as on the single-success paths, and then contributes nothing.
     * Debug bit 2 clears keys 3 and 4 and skips all merging and refining.
     */
    private static void mergeGreywares(ScanResult mseScanResult,
                                       ConfigurableStore berylliumResult,
                                       ConfigurableStore scanTarget,
                                       ScanEngine scanEngine,
                                       Integer debugFlagsInt)
            throws StaplerException {
        if ((debugFlagsInt & 2) != 0) {
            scanTarget.set(3, null);
            scanTarget.set(4, null);
        } else {
            List<ReadableStore> mseGreywares = mseScanResult == null ?
                    null : (List<ReadableStore>) mseScanResult.getGreywares();
            List<ReadableStore> berylliumGreywares = berylliumResult == null ? null
                    : (List<ReadableStore>) berylliumResult.get(3);

            // LinkedHashMap preserves insertion order, so mse greywares come first, followed by
            // names that appear only on the beryllium side.
            Map<String, ReadableStore>
                    greywaresPool = new LinkedHashMap<>();

            mergeGreywarePool(greywaresPool, mseGreywares);
            mergeGreywarePool(greywaresPool, berylliumGreywares);

            List<ReadableStore> refinedGreywares =
                    new ArrayList<>(greywaresPool.values());

            // processGreywares writes key 3 and possibly key 4 of scanTarget.
            processGreywares(refinedGreywares, scanTarget, scanEngine);
        }
    }

    /**
     * Adds one synthetic behavior to key 4 of the rating when its band at key 2 is -10 or lower
     * and key 4 has no behaviors yet. For example, band -20 yields a behavior with id 42805 and
     * name "Android.Reputation.2".
     */
    private static void addSecurityRatingBehavior(ConfigurableStore scanTarget) {
        BufferedStore securityRating =
                (BufferedStore) scanTarget.get(2);

        if (securityRating == null) {
            return;
        }

        Integer sr = (Integer) securityRating.get(2);
        if (sr > -10) {
            return;
        }

        List<PlainStore> behaviors = (List<PlainStore>) securityRating
                .get(4);

        // Any existing non-empty behavior list is left untouched.
        if (behaviors != null && !behaviors.isEmpty()) {
            return;
        }

        behaviors = new ArrayList<>();
        PlainStore behavior = new ScanDetails();
        behavior.put(3, "Other");
        String name = null;

        switch (sr) {
            case -30:
                name = "Android.Reputation.1";
                behavior.put(1, 42804);
                behavior.put(2, name);
                break;
            case -20:
                name = "Android.Reputation.2";
                behavior.put(1, 42805);
                behavior.put(2, name);
                break;
            case -10:
                name = "Android.Reputation.3";
                behavior.put(1, 42806);
                behavior.put(2, name);
                break;
            // For a band below -10 other than -10, -20 and -30, the error is logged but the
            // behavior is still added, carrying only key 3 set to "Other".
            default:
                Logger.error("unknown security rating %d", sr);
                break;
        }

        behaviors.add(behavior);
        securityRating.put(4, behaviors);
    }

    /**
     * A null detail logs nothing, so refineBehaviors can pass either detail without checking it
     * first.
     */
    private static void logPrivacyDetail(String message, PrivacyDetail existedPrivacyDetail) {
        if (existedPrivacyDetail == null) {
            return;
        }
        Logger.verbose("%s privacy: obj: %d, type: %d, dest: %s",
                message,
                (Integer) existedPrivacyDetail.get(1),
                (Integer) existedPrivacyDetail.get(2),
                (String) existedPrivacyDetail.get(3));
    }

    /**
     * Key 3 of the target receives the greyware list, or null when that list is empty. Key 4 is
     * written only when at least one behavior survives in some greyware; otherwise key 4 keeps
     * whatever value it already had.
     */
    private static void processGreywares(List<ReadableStore> refinedGreywares,
                                         ConfigurableStore scanTarget, ScanEngine scanEngine)
            throws StaplerException {
        List<WritableStore> overallBehaviors = new ArrayList<>();
        List<String> overallBehaviorGroup = new ArrayList<>();

        for (ReadableStore greyware : refinedGreywares) {
            // Greywares without a behavior list at key 5 are still kept in the key 3 list; they
            // only contribute no behaviors.
            List<WritableStore> behaviorList = (List<WritableStore>) greyware.get(5);
            if (behaviorList == null) {
                Logger.verbose("Greyware %s has no behavior, skipped",
                        greyware.get(1));
                continue;
            }
            List<String> behaviors = new ArrayList<>();
            for (WritableStore behavior : behaviorList) {
                behaviors.add((String) behavior.get(1));
            }

            // The engine's answer serves both as the filter for this greyware and as part of the
            // allowed set for the overall pass.
            List<String> behaviorGroups = scanEngine.getGreywareBehaviors(behaviors);

            // Process details for behavior in each greyware.
            List<WritableStore> refined = refineBehaviors(behaviorList,
                    behaviorGroups, true, scanEngine);
            greyware.set(5, refined);

            overallBehaviorGroup.addAll(behaviorGroups);

            // The overall list gathers behaviors across all greywares, so the second refine pass
            // can collapse one behavior reported by several greywares.
            copyBehaviors(refined, overallBehaviors);
        }

        scanTarget.set(3, refinedGreywares.isEmpty() ? null : refinedGreywares);

        // Process overall behaviors list.
        if (overallBehaviors.size() > 0) {
            Logger.verbose("Overall behaviors number before refine is %d",
                    overallBehaviors.size());
            // fillInfo is false here because each behavior was already filled during the
            // per-greyware pass.
            List<WritableStore> overallFiltered = refineBehaviors(overallBehaviors,
                    overallBehaviorGroup, false, scanEngine);
            scanTarget.set(4, overallFiltered);
        }
    }

    private static void copyBehaviors(List<WritableStore> refined,
                                      List<WritableStore> overallBehaviors) {
        for (WritableStore b : refined) {
            overallBehaviors.add(new ScanReport(b));
        }
    }

    /**
     * A null list is ignored. Pool keys are lower-case names, so greywares whose names differ only
     * in case are merged.
     */
    private static void mergeGreywarePool(Map<String, ReadableStore> greywaresPool,
                                          List<ReadableStore> greywares) {
        if (greywares != null) {
            for (ReadableStore greyware : greywares) {
                String name = (String) greyware.get(1);
                if (name == null) {
                    // Each unnamed greyware gets a random key not yet in the pool, so unnamed
                    // greywares are never merged with one another.
                    do {
                        name = "temp_name_for_null_"
                                + random.nextInt();
                    } while (greywaresPool.containsKey(name));
                    Logger.verbose("Construct temp greyware name as %s",
                            name);
                }

                name = FileUtils.toLower(name);
                if (greywaresPool.containsKey(name)) {
                    // merge greywares under same name
                    Logger.verbose("Merge behaviors for two " +
                            "greyware with same name %s", name);
                    // On a clash the existing entry is mutated in place. Keys 2 and 3 are filled
                    // only if missing, and key 4 keeps the larger non-null value, so 40 against 70
                    // gives 70. The key 5 lists are concatenated into the existing list, or the
                    // new list is used when none existed.
                    ReadableStore existed = greywaresPool.get(name);
                    if ((Integer) existed.get(2) == null) {
                        existed.set(2,
                                greyware.get(2));
                    }
                    if ((String) existed.get(3) == null) {
                        existed.set(3,
                                greyware.get(3));
                    }
                    Integer existedConfidence = (Integer) existed
                            .get(4);
                    Integer confidence = (Integer) greyware
                            .get(4);
                    if (existedConfidence == null
                            || (confidence != null &&
                            confidence > existedConfidence)) {
                        existed.set(4, confidence);
                    }

                    List<WritableStore> existedBehaviors = (List<WritableStore>) existed
                            .get(5);
                    List<WritableStore> behaviors = (List<WritableStore>)
                            greyware.get(5);

                    if (existedBehaviors != null) {
                        if (behaviors != null) {
                            existedBehaviors.addAll(behaviors);
                        }
                        behaviors = existedBehaviors;
                    }
                    existed.set(5, behaviors);
                    greywaresPool.put(name, existed);

                } else {
                    Logger.verbose("Add greyware into pool for merge: %s", name);
                    greywaresPool.put(FileUtils
                            .toLower(name), greyware);
                }
            }
        }
    }

    /**
     * Shared by all calls and used only to build temporary names for unnamed greywares.
     */
    private static Random random = new Random();
}
