/*
 * Turns greyware rule records from a definition block into condition properties. toPropertyPairs
 * supplies the block's rule list, and parse casts each item to DefinitionInfo and hands it to
 * parseProperty. Only PERMISSION entries with a name and an equality or inequality operator are
 * accepted; anything else throws StaplerException. Each distinct permission string gets an integer
 * id from state shared across every parse call on this instance, so a repeated string maps to the
 * same id.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.definitionsfiles.GreywareProperty;
import com.lanretro.starmobile.definitionsfiles.PropertyOperator;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf;
import com.lanretro.starmobile.stapler.StaplerException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GreywarePropertyParser implements PropertyPairConverter {
    /**
     * Next id to hand out; it grows by one for each new permission string, so ids run 0, 1, 2 in
     * first-seen order.
     */
    int nextId = 0;

    /**
     * Permission string to id; parsing "A", then "B", then "A" yields ids 0, 1, 0.
     */
    Map<String, Integer> propertyIds = new HashMap<String, Integer>();

    /**
     * Parse greyware rule property pair into {@link ConditionProperty}.
     *
     * @param prop                A {@link MalwareDefsProtobuf.DefinitionInfo} property pair
     * @return                    A {@link ConditionProperty}
     */
    private ConditionProperty<GreywareProperty> parseProperty(
            MalwareDefsProtobuf.DefinitionInfo prop) throws StaplerException {
        GreywareProperty propType;
        try {
            // valueOf throws IllegalArgumentException for an unknown name, which is rewrapped
            // below as a StaplerException.
            propType = GreywareProperty.valueOf(prop.getVersion());
        } catch (IllegalArgumentException ex) {
            throw new StaplerException("Invalid property pair value in definitions", ex, 2);
        }

        switch (propType) {
            case PERMISSION:

                if (!prop.hasName()) {
                    throw new StaplerException(
                            "Greyware property pair " + propType + " missing string value", 2);
                }

                // The operator is only validated here; the returned condition carries just the
                // type and the id.
                int operator = prop.getType();
                if (operator != PropertyOperator.EQUAL.getValue() &&
                        operator != PropertyOperator.NOT_EQUAL.getValue()) {
                    throw new StaplerException("Invalid operator in " + propType
                            + " property pair: " + operator
                            + ". Only equality and inequality are supported.", 2);
                }

                // Map each distinct permission string to an auto-incremented integer id.
                String permission = prop.getName();
                Integer id = propertyIds.get(permission);
                if (id == null) {
                    id = nextId++;
                    propertyIds.put(permission, id);
                }
                return new GreywarePropertyCondition(propType, id);

            // Any other property type is rejected rather than skipped.
            default:
                throw new StaplerException("Unexpected GreywareProperty value: " + propType, 2);
        }
    }

    @Override
    public final ConditionProperty parse(Object rule) throws StaplerException {
        return parseProperty((MalwareDefsProtobuf.DefinitionInfo) rule);
    }

    @Override
    public final List<MalwareDefsProtobuf.DefinitionInfo> toPropertyPairs(
            MalwareDefsProtobuf.DefinitionBlock def) {
        return def.getRuleList();
    }
}
