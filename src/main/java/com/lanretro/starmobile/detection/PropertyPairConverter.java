package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf;
import com.lanretro.starmobile.stapler.StaplerException;

import java.util.List;

/**
 * A parser that creates property pairs from a definition block and reconstructs them into conditions.
 * 
 * @param <ProtoPropertyPairType>
 *            Type of class used to store property pairs.
 * @param <PropertyType>
 *            Type of the value held by the rule property.
 */
public interface PropertyPairConverter<ProtoPropertyPairType, PropertyType> {

    /**
     * Converts a block into a list of property pairs.
     * 
     * @param defBlock
     *            Definition block containing property values.
     */
    List<ProtoPropertyPairType> toPropertyPairs(MalwareDefsProtobuf.DefinitionBlock defBlock);

    /**
     * Creates a condition property from a property pair.
     * 
     * @param propertyPair
     *            Property pair to convert.
     * @return Condition property derived from the pair.
     * @throws StaplerException
     *             Property pair contains invalid data.
     */
    ConditionProperty<PropertyType> createProperty(ProtoPropertyPairType propertyPair) throws StaplerException;
}
