/*
 * Indexes behavior definitions by normalized name and answers weight, limit and category lookups.
 * loadGroups builds a BehaviorDefinition for every entry of each group and numbers them from two
 * counters. The lookups read the name map that loadGroups fills, and resolveLatestNames uses those
 * numbers to keep one name per group.
 */
package com.lanretro.starmobile.definitionsfiles;

import com.lanretro.starmobile.common.utils.StringUtils;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.DefinitionSet;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.Signature2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BehaviorRegistry {

    /**
     * Keeps insertion order; a repeated normalized name replaces the earlier definition but keeps
     * its first slot in iteration order.
     */
    private final Map<String, BehaviorDefinition> behaviorsByName = new LinkedHashMap<String, BehaviorDefinition>();
    /**
     * Static, so numbering goes on across every registry instance and every loadGroups call
     * instead of restarting at zero.
     */
    private static int groupCounter;
    private static int behaviorCounter;

    /**
     * Throws IllegalArgumentException for an unknown name; the message shows the normalized form.
     */
    public int getBehaviorWeight(String name) {
        String normalized = StringUtils.normalize(name);
        BehaviorDefinition behavior = behaviorsByName.get(normalized);
        if (behavior == null) {
            throw new IllegalArgumentException("Behavior not defined: " + normalized);
        }
        return behavior.getWeight();
    }

    public Map<String, BehaviorDefinition> getBehaviors() {
        return behaviorsByName;
    }

    /**
     * Empties the list passed in as it reads it, so that list must support removal. An empty group
     * still uses up a group number. Example on fresh counters: groups of two entries and one entry
     * give group 0 with indexes 0 and 1, then group 1 with index 2.
     */
    public void loadGroups(List<DefinitionSet> groups) {
        Iterator<DefinitionSet> iterator = groups.iterator();
        while(iterator.hasNext()) {
            DefinitionSet group = iterator.next();
            for (Signature2 signature : group.getEntriesList()) {
                BehaviorDefinition behavior = new BehaviorDefinition(signature, groupCounter, behaviorCounter);
                behaviorCounter++;
                String normalized = StringUtils.normalize(behavior.getName());
                behaviorsByName.put(normalized, behavior);
            }
            groupCounter++;
            iterator.remove();
        }
    }

    /**
     * Returns null when the behavior has no limit; an unknown name throws as in getBehaviorWeight.
     */
    public Integer getBehaviorLimit(String name) {
        String normalized = StringUtils.normalize(name);
        BehaviorDefinition behavior = behaviorsByName.get(normalized);
        if (behavior == null) {
            throw new IllegalArgumentException("Behavior not defined: " + normalized);
        }
        return behavior.getLimit();
    }

    /**
     * Skips names that are not registered. The output follows the order in which each group was
     * first seen: A (group 0, index 3), then B (group 0, index 1), then C (group 1) gives B, C.
     */
    public List<String> resolveLatestNames(List<String> names) {
        Map<Integer, BehaviorDefinition> latestBehaviorInEachGroup = new LinkedHashMap<Integer, BehaviorDefinition>();
        for (String name : names) {
            String normalized = StringUtils.normalize(name);
            BehaviorDefinition behavior = behaviorsByName.get(normalized);
            if (behavior != null) {
                BehaviorDefinition existingBehavior = latestBehaviorInEachGroup
                        .get(behavior.getGroupIndex());
                // Keeps the behavior with the lowest index in each group
                if (existingBehavior == null
                        || behavior.getIndex() < existingBehavior
                        .getIndex()) {
                    latestBehaviorInEachGroup.put(behavior.getGroupIndex(),
                            behavior);
                }
            }
        }
        List<String> latestNames = new ArrayList<String>();
        for (BehaviorDefinition behavior : latestBehaviorInEachGroup
                .values()) {
            latestNames.add(behavior.getName());
        }
        return latestNames;
    }

    /**
     * An unknown name yields a single MISC value instead of an exception; a known behavior with no
     * codes yields an empty list.
     */
    public List<Integer> getCategoryValues(String name) {
        String normalized = StringUtils.normalize(name);
        BehaviorDefinition behavior = behaviorsByName.get(normalized);
        if (behavior == null) {
            return Arrays.asList(GreywareBehaviorCategory.MISC.getValue());
        }
        List<Integer> values = new ArrayList<Integer>();
        for (GreywareBehaviorCategory category : behavior.getCategories()) {
            values.add(category.getValue());
        }
        return values;
    }
}
