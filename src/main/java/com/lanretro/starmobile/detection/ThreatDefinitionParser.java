package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf;
import com.lanretro.starmobile.stapler.StaplerException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and parses a threat definition.
 */
public final class ThreatDefinitionParser {

    /**
     * Parses block definition according to conditional operator mechanism supported by
     * Threat definition. A null optional ID will be assigned if not explicitly specified.
     *
     * @param block Set of threat definition statements.
     * @param converter Method of property conversion.
     * @return Resulted condition from parsing block definition.
     * @throws StaplerException The block has no entries or operand parsing fails.
     */
    public static <ProtoPropertyPairType, PropertyType> Condition parseDefinition(
            final MalwareDefsProtobuf.DefinitionBlock block,
            PropertyPairConverter<ProtoPropertyPairType, PropertyType> converter)
            throws StaplerException {
        // parse operands
        List<Condition> operands = parseOperands(block, converter);
        // The optional id is only used when several operands are wrapped. A single operand is
        // returned as-is, without this block's id.
        Integer optionalId = getOptionalId(block);
        if (operands.isEmpty()) {
            throw new StaplerException("Threat definition contains no entries",
                    2);
        } else if (operands.size() == 1) {
            // if only one operand is extracted, just return it
            return operands.get(0);
        } else {
            // otherwise, default to any-of mode
            return new AnyOfCondition(operands, optionalId);
        }
    }

    private static Integer getOptionalId(MalwareDefsProtobuf.DefinitionBlock currentBlock) {
        return currentBlock.hasOptionalId() ? currentBlock.getOptionalId() : null;
    }

    /**
     * Primary blocks become ALL conditions and need at least two operands; fewer throws with code
     * 2.
     */
    private static <ProtoPropertyPairType, PropertyType> Condition parseAllExpression(
            final MalwareDefsProtobuf.DefinitionBlock currentBlock,
            PropertyPairConverter<ProtoPropertyPairType, PropertyType> converter)
            throws StaplerException {
        // parse operands of operator "ALL"
        List<Condition> operands = parseOperands(currentBlock, converter);
        Integer optionalId = getOptionalId(currentBlock);
        if (operands.size() < 2) {
            throw new StaplerException("ALL expression in definitions had invalid operand count: "
                    + operands.size(), 2);
        }
        return new AllOfCondition(operands, optionalId);
    }

    /**
     * Secondary blocks become ANY conditions and need at least two operands; fewer throws with
     * code 2.
     */
    private static <ProtoPropertyPairType, PropertyType> Condition parseAnyExpression(
            final MalwareDefsProtobuf.DefinitionBlock currentBlock,
            PropertyPairConverter<ProtoPropertyPairType, PropertyType> converter)
            throws StaplerException {
        // parse operands of operator "ANY"
        List<Condition> operands = parseOperands(currentBlock, converter);
        Integer optionalId = getOptionalId(currentBlock);
        if (operands.size() < 2) {
            throw new StaplerException("ANY expression in definitions had invalid operand count: "
                    + operands.size(), 2);
        }
        return new AnyOfCondition(operands, optionalId);
    }

    /**
     * Tertiary blocks become NOT conditions and need exactly one operand.
     */
    private static <ProtoPropertyPairType, PropertyType> Condition parseNotExpression(
            final MalwareDefsProtobuf.DefinitionBlock currentBlock,
            PropertyPairConverter<ProtoPropertyPairType, PropertyType> converter)
            throws StaplerException {
        // parse operands of operator "NOT"
        List<Condition> operands = parseOperands(currentBlock, converter);
        Integer optionalId = getOptionalId(currentBlock);
        if (operands.size() != 1) {
            throw new StaplerException("NOT expression in definitions had invalid operand count: "
                    + operands.size(), 2);
        }
        return new NegatedCondition(operands.get(0), optionalId);
    }

    /**
     * Recurses through nested blocks. Operands come in a fixed order: primary, then secondary,
     * then tertiary blocks, then property pairs. A failure in any nested block propagates
     * unchanged.
     */
    private static <ProtoPropertyPairType, PropertyType> List<Condition> parseOperands(
            final MalwareDefsProtobuf.DefinitionBlock currentBlock,
            PropertyPairConverter<ProtoPropertyPairType, PropertyType> converter)
            throws StaplerException {
        List<Condition> operands = new ArrayList<>();
        // step 1: parse blocks
        for (MalwareDefsProtobuf.DefinitionBlock block : currentBlock.getPrimaryBlockList()) {
            operands.add(parseAllExpression(block, converter));
        }
        for (MalwareDefsProtobuf.DefinitionBlock block : currentBlock.getSecondaryBlockList()) {
            operands.add(parseAnyExpression(block, converter));
        }
        for (MalwareDefsProtobuf.DefinitionBlock block : currentBlock.getTertiaryBlockList()) {
            operands.add(parseNotExpression(block, converter));
        }
        // step 2: parse name-value pairs
        for (ProtoPropertyPairType pair : converter.toPropertyPairs(currentBlock)) {
            // Each name-value pair becomes a leaf condition.
            ConditionProperty<PropertyType> property = converter.createProperty(pair);
            operands.add(new PropertyCondition(property));
        }
        return operands;
    }
}
