/*
 * Holds one behavior read from a Signature2 protobuf entry: a normalized name, a weight, its
 * categories, an optional limit and an optional condition block. It also holds the group and
 * position numbers passed in by the caller. The constructor copies all values out once, and the
 * class only reads them afterwards.
 */
package com.lanretro.starmobile.definitionsfiles;

import com.lanretro.starmobile.common.utils.StringUtils;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.DefinitionBlock;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.Signature2;

import java.util.ArrayList;
import java.util.List;

public class BehaviorDefinition {
    /**
     * Position of the source group and of this entry across every loaded entry; resolveLatestNames
     * compares these numbers.
     */
    private int groupIndex;
    private int index;

    private String name;
    private int weight;

    private List<GreywareBehaviorCategory> categories;
    /**
     * Stays null unless the signature has flags, so callers must handle a missing limit.
     */
    private Integer limit;
    private DefinitionBlock condition;

    public BehaviorDefinition(Signature2 signature, int groupIndex, int index) {
        loadFrom(signature);
        this.groupIndex = groupIndex;
        this.index = index;
    }

    private void loadFrom(Signature2 signature) {
        name = StringUtils.normalize(signature.getName());
        weight = signature.getVersion();
        categories = new ArrayList<GreywareBehaviorCategory>();
        for (Integer c : signature.getCodesList()) {
            // An unknown code becomes MISC instead of failing, so the list always has one entry
            // per code.
            categories.add(GreywareBehaviorCategory.valueOf(c.intValue()));
        }
        if (signature.hasFlags()) {
            limit = signature.getFlags();
        }
        if (signature.hasOptions()) {
            condition = signature.getOptions();
        }
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getWeight() {
        return weight;
    }

    public List<GreywareBehaviorCategory> getCategories() {
        return categories;
    }

    public Integer getLimit() {
        return limit;
    }

    public DefinitionBlock getCondition() {
        return condition;
    }
}
